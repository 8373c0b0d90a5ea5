/*
 * Keeps a local SQLite catalogue of apps, stored as JSON rows tagged with a category and position,
 * plus a key-value meta table holding a catalogue-complete flag. All access goes through one
 * process-wide helper obtained from getOrCreate. loadCategories first ranks categories by row
 * count, then parses up to 20 rows per category into GitHubRepo with Gson. A version change drops
 * and recreates both tables, so the catalogue and the flag are both lost.
 */
package com.renvilor.vyxelapps

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson
import unnamed.GitHubRepo

class PlayCatalogDatabase private constructor(context: Context) : SQLiteOpenHelper(context.applicationContext, NAME, null, VERSION) {
    override fun onCreate(database: SQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE $TABLE (" +
                "id INTEGER PRIMARY KEY, " +
                "category TEXT, " +
                "source TEXT, " +
                "pos INTEGER NOT NULL DEFAULT 0, " +
                "json TEXT NOT NULL" +
                ")",
        )
        // The index covers the per-category lookup, which filters by category and sorts by pos.
        database.execSQL("CREATE INDEX idx_${TABLE}_category ON $TABLE(category, pos)")
        database.execSQL("CREATE TABLE $META (key TEXT PRIMARY KEY, value TEXT)")
    }

    override fun onUpgrade(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Nothing is migrated, so after an upgrade isCatalogueComplete reports false until
        // markCatalogueComplete runs again.
        database.execSQL("DROP TABLE IF EXISTS $TABLE")
        database.execSQL("DROP TABLE IF EXISTS $META")
        onCreate(database)
    }

    // Up to 20 apps per category, largest categories first; any failure yields an empty list.
    fun loadCategories(): List<GitHubRepo> = runCatching {
        val db = readableDatabase
        val cats = mutableListOf<String>()
        // Rows with a NULL category are also excluded, since comparing NULL with <> is never true;
        // a category with 30 rows sorts before one with 5.
        db.rawQuery(
            "SELECT category FROM $TABLE WHERE category <> '' GROUP BY category ORDER BY COUNT(*) DESC",
            null,
        ).use { c -> while (c.moveToNext()) c.getString(0)?.let(cats::add) }
        val gson = Gson()
        buildList {
            // Each category gets its own query, with id breaking ties in pos; a category of 30
            // rows contributes only its first 20.
            cats.forEach { cat ->
                db.rawQuery(
                    "SELECT json FROM $TABLE WHERE category = ? ORDER BY pos, id LIMIT ?",
                    arrayOf(cat, 20.toString()),
                ).use { c ->
                    while (c.moveToNext()) {
                        val json = c.getString(0) ?: continue
                        // A row whose JSON fails to parse is skipped instead of aborting the whole
                        // load.
                        runCatching { gson.fromJson(json, GitHubRepo::class.java) }.getOrNull()?.let(::add)
                    }
                }
            }
        }
    }.getOrElse { emptyList() }

    companion object {
        const val SEED_ASSET = "play_seed.json"
        private const val NAME = "play_catalog.db"
        private const val VERSION = 2
        private const val TABLE = "play_apps"
        private const val META = "meta"
        private const val KEY_COMPLETE = "catalogue_complete"

        /**
         * Volatile lets the unlocked first read in getOrCreate see a fully constructed instance.
         */
        @Volatile
        private var instance: PlayCatalogDatabase? = null

        fun getOrCreate(context: Context): PlayCatalogDatabase =
            instance ?: synchronized(this) {
                // The second check under the lock stops two racing threads from each creating a
                // helper.
                instance ?: PlayCatalogDatabase(context).also { instance = it }
            }

        fun isCatalogueComplete(context: Context): Boolean {
            val helper = getOrCreate(context)
            return runCatching {
                helper.readableDatabase.rawQuery(
                    "SELECT value FROM $META WHERE key = ?",
                    arrayOf(KEY_COMPLETE),
                ).use { c -> c.moveToFirst() && c.getString(0) == "1" }
            }.getOrDefault(false)
        }

        fun markCatalogueComplete(context: Context) {
            val helper = getOrCreate(context)
            runCatching {
                val db = helper.writableDatabase
                // Replacing on the primary key keeps a single flag row across repeated calls, and
                // any failure is silently ignored.
                db.insertWithOnConflict(
                    META, null,
                    ContentValues().apply {
                        put("key", KEY_COMPLETE); put("value", "1")
                    },
                    SQLiteDatabase.CONFLICT_REPLACE,
                )
            }
        }
    }
}
