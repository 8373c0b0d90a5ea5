/*
 * Rebuilds the stored app list from the play_apps table, ordered by pos and then id, decoding each
 * row's JSON back into a GitHubRepo.
 */
package com.renvilor.vyxelapps

import android.content.Context
import com.google.gson.Gson
import unnamed.GitHubRepo

suspend fun loadPlayApps(context: Context): List<GitHubRepo> {
    val db = PlayCatalogDatabase.getOrCreate(context)
    return try {
        val out = ArrayList<GitHubRepo>()
        db.readableDatabase.rawQuery("SELECT json FROM play_apps ORDER BY pos, id", null).use { c ->
            val gson = Gson()
            while (c.moveToNext()) {
                val j = c.getString(0) ?: continue
                // Null or unparsable rows are skipped so one bad row does not drop the rest.
                val item = runCatching { gson.fromJson(j, GitHubRepo::class.java) }.getOrNull() ?: continue
                out.add(item)
            }
        }
        out
    } catch (_: Throwable) {
        emptyList()
    }
}
