/*
 * Writes the payload as JSON over home_cache_v2.json; empty payloads are skipped so the previous
 * cache survives, and write errors are swallowed.
 */
package com.renvilor.vyxelapps

import android.content.Context

suspend fun saveHomeCache(payload: HomeCache.HomeCachePayload, context: Context) {
    if (payload.isEmpty) return
    try {
        context.openFileOutput("home_cache_v2.json", Context.MODE_PRIVATE)
            .use { it.write(HomeCache.gson.toJson(payload).toByteArray()) }
    } catch (_: Throwable) { }
}
