/*
 * Searches the metadata client with the given CDN key, keeps the first 50 results mapped to repos,
 * and merges them into the model under the mutex.
 */
package com.renvilor.vyxelapps

import unnamed.Mapper
import unnamed.MetadataManagerHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal suspend fun searchMetadataMerge(
    cdnKey: String,
    mutex: Mutex,
    model: AppViewModel,
    seen: HashSet<Long>
) {
    // A failing source is skipped without affecting the others.
    try {
        val client = MetadataManagerHolder.getClient()
        val list = client.search("", cdnKey).take(50).map(Mapper::toGitHubRepo)
        mutex.withLock { model.mergeSource(seen, list) }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops.
        throw e
    } catch (e: Exception) {
    }
}
