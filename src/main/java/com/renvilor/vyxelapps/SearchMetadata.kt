/*
 * Queries the metadata client and keeps at most the first 20 results as GitHub repos. It merges
 * them into the model under the shared mutex, with cancellation rethrown and other errors dropped.
 */
package com.renvilor.vyxelapps

import unnamed.Mapper.toGitHubRepo
import unnamed.MetadataManagerHolder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal suspend fun searchMetadata(
    qt: String, mutex: Mutex, model: AppViewModel,
    seen: HashSet<Long>
) = try {
    val client = MetadataManagerHolder.getClient()
    // take(20) caps the list before mapping, so at most 20 conversions run.
    val list = client.search(qt).take(20).map { toGitHubRepo(it) }
    mutex.withLock { model.merge(seen, list) }
} catch (e: Exception) {
    // Search failures are ignored; cancellation still propagates
    if (e is CancellationException) throw e else Unit
}
