package com.renvilor.vyxelapps

import com.renvilor.vyxelapps.api.MetadataClient
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

private suspend fun AppViewModel.loadAllWinget(client: MetadataClient) {
    val apps = cdnSource(client, "winget")
    // Skip the update if the loading coroutine was cancelled meanwhile
    if (currentCoroutineContext().isActive && apps.isNotEmpty()) {
        // An empty result keeps the previously loaded allWingetApps list instead of clearing it.
        state = state.copy(allWingetApps = apps)
    }
}
