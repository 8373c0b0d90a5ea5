/*
 * Searches GitLab by stars for up to 15 repos per page, converts each to the unified repo form,
 * and merges them into the model.
 */
package com.renvilor.vyxelapps

import unnamed.GitLabClient
import unnamed.searchByStars
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal suspend fun gitLabSearchJob(
    model: AppViewModel,
    qt: String,
    totalResultsMutex: Mutex,
    allSeenIds: HashSet<Long>,
) {
    val glResponse = model.safeApi {
        GitLabClient.service.searchByStars(
            query = qt,
            perPage = 15,
        )
    }

    val glResults = glResponse?.map { it.toUnifiedRepo() }

    // A null response skips the merge, and the mutex keeps updates to the seen-ID set one at a
    // time.
    if (glResults != null) {
        totalResultsMutex.withLock {
            model.merge(allSeenIds, glResults)
        }
    }

}
