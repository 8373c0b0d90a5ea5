/*
 * Reads the cached home payload from app-private storage, giving null instead of throwing when it
 * is missing, blank, unreadable or empty.
 */
package com.renvilor.vyxelapps

import android.content.Context

suspend fun loadHomeCache(context: Context): HomeCache.HomeCachePayload? {
    // Borrar v1 si existe
    try { context.deleteFile("home_cache_v1.json") } catch (_: Throwable) {}
    return try {
        val json = context.openFileInput("home_cache_v2.json")
            .use { String(it.readBytes()) }
        // Empty payloads become null, mirroring saveHomeCache's refusal to write them.
        if (json.isBlank()) null
        else HomeCache.gson.fromJson(json, HomeCache.HomeCachePayload::class.java)
            ?.takeIf { !it.isEmpty }
    } catch (_: Throwable) { null }
}
