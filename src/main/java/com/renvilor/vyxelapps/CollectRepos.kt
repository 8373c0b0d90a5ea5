/*
 * Fetches repositories for finalQuery, relabels each as GitHub, then merges them; a null response
 * or a null item list returns without merging.
 */
package com.renvilor.vyxelapps

import unnamed.DistributionChannel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

suspend fun AppViewModel.collectRepos(
    finalQuery: String,
    mutex: Mutex,
    seen: HashSet<Long>
) {

    val response = safeApi {
        searchRepoQuery(finalQuery)
    } ?: return

    // Tag every result as coming from GitHub
    val repos = response.items
        ?.map { it.copy(source = DistributionChannel.GITHUB) }
        ?: return

    // Serializes merge so concurrent callers that share seen cannot interleave their updates.
    mutex.withLock {
        merge(seen, repos)
    }
}
