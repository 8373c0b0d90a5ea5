/*
 * Fetches the IzzyOnDroid app list, passing 100 to the client, and merges it into the model while
 * holding the shared mutex.
 */
package com.renvilor.vyxelapps

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal suspend fun fetchIzzyMerge(mutex: Mutex, model: AppViewModel, seen: HashSet<Long>) {
    // A failing source is skipped without affecting the others.
    try {
        val list = IzzyOnDroidClient.getApps(100)
        mutex.withLock { model.mergeSource(seen, list) }
    } catch (e: CancellationException) {
        // Rethrown so cancellation still stops the calling coroutine.
        throw e
    } catch (e: Exception) {
    }
}
