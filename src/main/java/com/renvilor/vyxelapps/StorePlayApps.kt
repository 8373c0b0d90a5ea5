/*
 * Inserts or replaces repos in play_apps inside one transaction, storing each as JSON with a pos
 * taken from iteration order across the whole collection.
 */
package com.renvilor.vyxelapps

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.google.gson.Gson
import unnamed.GitHubRepo

suspend fun storePlayApps(context: Context, repos: Collection<GitHubRepo>) {
    val db = PlayCatalogDatabase.getOrCreate(context)
    if (repos.isEmpty()) return
    try {
        val wdb = db.writableDatabase
        wdb.beginTransaction()
        try {
            val gson = Gson()
            var pos = 0
            for (repo in repos) {
                val cv = ContentValues().apply {
                    put("id", repo.id)
                    put("category", repo.category ?: "")
                    put("source", repo.source?.name ?: "")
                    // pos runs across all repos regardless of category: three repos get 0, 1 and
                    // 2.
                    put("pos", pos++)
                    put("json", gson.toJson(repo))
                }
                wdb.insertWithOnConflict(
                    "play_apps",
                    null,
                    cv,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
            }
            // Only reached if no insert threw; otherwise endTransaction rolls the whole batch
            // back.
            wdb.setTransactionSuccessful()
        } finally {
            wdb.endTransaction()
        }
    } catch (_: Throwable) {
    }
}
