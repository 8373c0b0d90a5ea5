package com.renvilor.vyxelapps

import unnamed.AppListRefresher
import unnamed.BackgroundTaskRunner
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

private suspend fun AppViewModel.loadAllFlathub(client: BackgroundTaskRunner) {
    val apps = AppListRefresher.loadApkFiles(client, "flathub", false)
    // Skip the update if the loading coroutine was cancelled meanwhile
    if (currentCoroutineContext().isActive && apps.isNotEmpty()) {
        // An empty result keeps the previously loaded allFlathubApps list instead of clearing it.
        state = state.copy(allFlathubApps = apps)
    }
}
