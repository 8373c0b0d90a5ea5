/*
 * Sends one query to the Flathub search service, turns its hits into unified repo entries and
 * merges them into the model while holding the shared mutex. Errors other than cancellation are
 * dropped.
 */
package com.renvilor.vyxelapps

import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal suspend fun searchFlathub(
    qt: String, mutex: Mutex, model: AppViewModel,
    seen: HashSet<Long>
) {
    try {
        val hits = FlathubClient.service.search(
            FlathubSearchBody(qt)
        ).hits
        // A missing hits list becomes an empty list, so merge still runs once.
        val list = hits?.map { it.toUnifiedRepo() } ?: emptyList()
        // The lock stops callers that share this mutex from merging into seen and the model at the
        // same time.
        mutex.withLock { model.merge(seen, list) }
    } catch (e: Exception) {
        // Search failures are ignored; cancellation still propagates
        if (e is CancellationException) throw e
    }
}
