package com.renvilor.vyxelapps

import com.renvilor.vyxelapps.api.MetadataClient
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

private suspend fun AppViewModel.loadAllCodeberg(client: MetadataClient) {
    val apps = cdnSource(client, "codeberg")
    // Skip the update if the loading coroutine was cancelled meanwhile
    if (currentCoroutineContext().isActive && apps.isNotEmpty()) {
        // An empty result keeps the previously loaded allCodebergApps list instead of clearing it.
        state = state.copy(allCodebergApps = apps)
    }
}
