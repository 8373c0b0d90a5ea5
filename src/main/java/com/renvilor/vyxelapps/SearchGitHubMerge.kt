/*
 * Searches GitHub for Android-topic repositories with over 100 stars, 30 per page, and merges them
 * into the model under the shared mutex.
 */
package com.renvilor.vyxelapps

import unnamed.DistributionChannel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal suspend fun searchGitHubMerge(mutex: Mutex, model: AppViewModel, seen: HashSet<Long>) {
    // A failing source is skipped without affecting the others.
    try {
        val list = RetrofitClient.service
            .searchRepos("topic:android stars:>100", perPage = 30)
            .items
            .map { it.copy(source = DistributionChannel.GITHUB) }
        mutex.withLock { model.mergeSource(seen, list) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
    }
}
