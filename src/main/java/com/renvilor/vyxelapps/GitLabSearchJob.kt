package com.renvilor.vyxelapps

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private suspend fun gitLabSearchJob(
    model: AppViewModel,
    qt: String,
    totalResultsMutex: Mutex,
    allSeenIds: HashSet<Long>,
) {
    val glResponse = model.safeApi {
        GitLabClient.service.searchProjects(
            query = qt,
            perPage = 15,
        )
    }

    val glResults = glResponse?.map { it.toUnifiedRepo() }

    // A null response merges nothing. An empty list still takes the lock and calls merge.
    if (glResults != null) {
        totalResultsMutex.withLock {
            merge(model, allSeenIds, glResults)
        }
    }

}
