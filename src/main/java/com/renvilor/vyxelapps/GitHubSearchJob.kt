/*
 * Runs the GitHub repository search, tags each item with the GitHub channel, and merges the list
 * into the model while holding the mutex.
 */
package com.renvilor.vyxelapps

import unnamed.DistributionChannel
import unnamed.GitHubClient
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal suspend fun gitHubSearchJob(
    model: AppViewModel,
    finalQuery: String,
    totalResultsMutex: Mutex,
    allSeenIds: HashSet<Long>,
) {
    val ghRes = model.safeApi { GitHubClient.service.searchGitHubRepos(finalQuery) }
    // A null result or items list skips the merge.
    ghRes?.items?.let { items ->
        val mappedGhResults = items.map { it.copy(source = DistributionChannel.GITHUB) }
        totalResultsMutex.withLock {
            model.merge(allSeenIds, mappedGhResults)
        }
    }
}
