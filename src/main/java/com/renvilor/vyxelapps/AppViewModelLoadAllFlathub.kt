package com.renvilor.vyxelapps

import com.renvilor.vyxelapps.api.MetadataClient
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

private suspend fun AppViewModel.loadAllFlathub(client: MetadataClient) {
    val apps = cdnSource(client, "flathub")
    // Skip the update if the loading coroutine was cancelled meanwhile
    if (currentCoroutineContext().isActive && apps.isNotEmpty()) {
        // An empty result keeps the previously loaded allFlathubApps list instead of clearing it.
        state = state.copy(allFlathubApps = apps)
    }
}
