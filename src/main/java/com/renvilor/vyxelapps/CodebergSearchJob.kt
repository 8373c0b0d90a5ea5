/*
 * Queries Codeberg for up to 15 repos per page, converts each hit to the unified repo form, and
 * merges the list into the model while holding the mutex.
 */
package com.renvilor.vyxelapps

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal suspend fun codebergSearchJob(
    model: AppViewModel,
    qt: String,
    totalResultsMutex: Mutex,
    allSeenIds: HashSet<Long>,
) {
    val cbRes = model.safeApi {
        CodebergClient.service.searchRepos(
            query = qt,
            perPage = 15,
        )
    }

    // A null result or missing data list skips the merge.
    cbRes?.data
        ?.map { it.toUnifiedRepo() }
        ?.let { mappedCbResults ->
            totalResultsMutex.withLock {
                model.merge(allSeenIds, mappedCbResults)
            }
        }
}
