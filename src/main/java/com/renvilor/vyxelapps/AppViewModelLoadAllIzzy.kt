package com.renvilor.vyxelapps

import com.renvilor.vyxelapps.api.MetadataClient
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

private suspend fun AppViewModel.loadAllIzzy(client: MetadataClient) {
    val apps = cdnSource(client, "izzy")
    // Skip the update if the loading coroutine was cancelled meanwhile
    if (currentCoroutineContext().isActive && apps.isNotEmpty()) {
        // An empty result keeps the previously loaded allIzzyApps list instead of clearing it.
        state = state.copy(allIzzyApps = apps)
    }
}
