/*
 * Same transactional write as storePlayApps, except pos restarts at 0 within each category, so
 * loadPlayApps, which sorts by pos first, interleaves categories by position.
 */
package com.renvilor.vyxelapps

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.google.gson.Gson
import unnamed.GitHubRepo

suspend fun storePlayAppsByCategory(context: Context, repos: Collection<GitHubRepo>) {
    val db = PlayCatalogDatabase.getOrCreate(context)
    if (repos.isEmpty()) return
    try {
        val wdb = db.writableDatabase
        wdb.beginTransaction()
        try {
            val gson = Gson()
            // Position is counted separately within each category
            val countByCat = HashMap<String, Int>()
            for (repo in repos) {
                val cat = repo.category ?: ""
                // Example: categories A, B, A get pos 0, 0, 1; a null category shares the
                // empty-string counter.
                val idx = countByCat.getOrDefault(cat, 0)
                countByCat[cat] = idx + 1
                val cv = ContentValues().apply {
                    put("id", repo.id)
                    put("category", cat)
                    put("source", repo.source?.name ?: "")
                    put("pos", idx)
                    put("json", gson.toJson(repo))
                }
                // CONFLICT_REPLACE replaces a conflicting existing row instead of failing, so
                // rewriting an app updates it.
                wdb.insertWithOnConflict(
                    "play_apps",
                    null,
                    cv,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
            }
            // Skipped if any insert throws, so endTransaction then discards the whole batch.
            wdb.setTransactionSuccessful()
        } finally {
            wdb.endTransaction()
        }
    } catch (_: Throwable) {
    }
}
