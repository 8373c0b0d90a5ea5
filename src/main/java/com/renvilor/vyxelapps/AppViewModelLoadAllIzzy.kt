package com.renvilor.vyxelapps

import unnamed.AppListRefresher
import unnamed.BackgroundTaskRunner
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

private suspend fun AppViewModel.loadAllIzzy(client: BackgroundTaskRunner) {
    val apps = AppListRefresher.loadApkFiles(client, "izzy", false)
    // Skip the update if the loading coroutine was cancelled meanwhile
    if (currentCoroutineContext().isActive && apps.isNotEmpty()) {
        // An empty result keeps the previously loaded allIzzyApps list instead of clearing it.
        state = state.copy(allIzzyApps = apps)
    }
}
