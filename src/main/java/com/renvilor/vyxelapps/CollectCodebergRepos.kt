/*
 * Searches Codeberg for repositories, converts each to the unified form and merges them into the
 * model while holding the shared mutex.
 */
package com.renvilor.vyxelapps

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private suspend fun collectCodebergRepos(
    mutex: Mutex,
    model: AppViewModel,
    seen: HashSet<Long>,
) {
    try {
        // Search Codeberg repositories for "android"
        val cbResponse = CodebergClient.service.searchRepos("android", true, perPage = 30)
        val cbRepos = cbResponse.data

        mutex.withLock {
            model.mergeSource(seen, cbRepos.map { it.toUnifiedRepo() })
        }
    } catch (e: CancellationException) {
        // Rethrown so cancellation propagates rather than being swallowed below.
        throw e
    } catch (e: Exception) {
        // Codeberg failures are ignored
    }
}
