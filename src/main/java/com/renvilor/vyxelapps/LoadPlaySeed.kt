/*
 * Parses the bundled play_seed.json asset with CatalogClient.parseApps, returning an empty list if
 * the asset cannot be read or parsed.
 */
package com.renvilor.vyxelapps

import android.content.Context
import unnamed.CatalogClient
import unnamed.GitHubRepo

suspend fun loadPlaySeed(context: Context): List<GitHubRepo> {
    return try {
        val json = context.applicationContext.assets.open("play_seed.json")
            .use { String(it.readBytes()) }
        CatalogClient.parseApps(json)
    } catch (_: Throwable) {
        emptyList()
    }
}
