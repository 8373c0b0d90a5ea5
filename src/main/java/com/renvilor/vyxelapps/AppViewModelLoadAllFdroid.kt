package com.renvilor.vyxelapps

import unnamed.AppListRefresher
import unnamed.BackgroundTaskRunner
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

private suspend fun AppViewModel.loadAllFdroid(client: BackgroundTaskRunner) {
    val apps = AppListRefresher.loadApkFiles(client, "fdroid", false)
    // Skip the update if the loading coroutine was cancelled meanwhile
    if (currentCoroutineContext().isActive && apps.isNotEmpty()) {
        // An empty result keeps the previously loaded allFdroidApps list instead of clearing it.
        state = state.copy(allFdroidApps = apps)
    }
}
