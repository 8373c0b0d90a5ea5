/*
 * Runs each pending callback on loader against a LockedUpdater that shares a new mutex, a ready
 * flag and a version cell seeded from the cache. The flag is then set while holding that mutex.
 * The result holds the version's hash (0 when null), the cache counter and the version.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlin.jvm.internal.Ref

internal class LockedRefreshJob(private val cache: DataStore, private val loader: EmojiMetadataHolder) {

    suspend fun run(): HashedValue {
        val mutex = Mutex()
        val ready = Ref.BooleanRef()
        val versionLocal = Ref.ObjectRef<Any?>()
        versionLocal.element = cache.load(true).value

        val updater = LockedUpdater(mutex, ready, versionLocal, cache)

        loader.pending?.forEach { it(updater) }
        // Clearing the queue means a later run with nothing new queued runs no callbacks.
        loader.pending = null

        mutex.lock(null)
        try {
            ready.element = true
        } finally {
            mutex.unlock(null)
        }

        val version = versionLocal.element as Version?
        return HashedValue(version?.hashCode() ?: 0, cache.counter().count(), version)
    }
}
