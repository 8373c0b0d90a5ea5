/*
 * Applies a transform to shared data while holding a mutex, and refuses once initExecuted is set.
 * A result is written through writeData only when it differs from the current value.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LockedUpdater(
    val dataUpdateMutex: Mutex,
    val initExecuted: Ref.BooleanRef,
    val currentData: Ref.ObjectRef<Any?>,
    val preferencesFlowLazy: CounterOwner
) : Updater {
    override suspend fun updateData(transform: Transform): Any? {
        return dataUpdateMutex.withLock {
            // check throws IllegalStateException inside withLock, and withLock still releases the
            // mutex.
            check(!initExecuted.element) {
                "InitializerApi.updateData should not be called after initialization is complete."
            }

            val newData = transform(currentData.element)

            // The comparison uses equals, so a transform that returns an equal copy writes
            // nothing.
            if (newData != currentData.element) {
                preferencesFlowLazy.writeData(newData, false)
                currentData.element = newData
            }

            currentData.element
        }
    }
}
