/*
 * Merges the fetched repos into the shared id-keyed map under its lock, then stores the list on
 * the IO dispatcher, ignoring any storage failure.
 */
package com.renvilor.vyxelapps

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.GitHubRepo

private suspend fun cacheFillCoroutine(list: List<GitHubRepo>, collected: java.util.LinkedHashMap<Long, GitHubRepo>, viewModel: AppViewModel) {
    synchronized(collected) { for (r in list) collected[r.id] = r }
    runCatching {
        val ctx = AppViewModel.appContext(viewModel)
        withContext(Dispatchers.IO) { storePlayApps(ctx, list) }
    }
}
