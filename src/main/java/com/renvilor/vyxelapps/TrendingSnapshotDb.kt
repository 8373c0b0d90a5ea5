/*
 * A SQLite helper that keeps one row per repo per day, holding that repo's download count. The day
 * is stored as epoch millis at the start of a UTC day. One helper instance is shared across the
 * process. SaveTrendingSnapshots inserts and prunes rows through it, and loadSnapshots reads the
 * recent window back.
 */
package com.renvilor.vyxelapps

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class TrendingSnapshotDb private constructor(context: Context) :
    SQLiteOpenHelper(context.applicationContext, NAME, null, VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $TABLE (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "repo_id INTEGER NOT NULL, " +
                "downloads INTEGER NOT NULL, " +
                "day INTEGER NOT NULL" +
                ")",
        )
        // This unique index enforces one row per (repo_id, day), which the CONFLICT_REPLACE
        // inserts rely on.
        db.execSQL("CREATE UNIQUE INDEX idx_${TABLE}_app_day ON $TABLE(repo_id, day)")
        // Serves the day range scans used by the prune delete and by loadSnapshots.
        db.execSQL("CREATE INDEX idx_${TABLE}_day ON $TABLE(day)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Any upgrade discards all stored snapshot history.
        db.execSQL("DROP TABLE IF EXISTS $TABLE")
        onCreate(db)
    }

    companion object {
        private const val NAME    = "trending_snapshots.db"
        private const val VERSION = 1
        private const val TABLE   = "trending_snapshots"

        @Volatile private var instance: TrendingSnapshotDb? = null

        fun getHelper(context: Context): TrendingSnapshotDb =
            instance ?: synchronized(TrendingSnapshotDb) {
                instance ?: TrendingSnapshotDb(context).also { instance = it }
            }

        //Returns the snapshots of the last 30 days, oldest day first, or an empty list on failure
        fun loadSnapshots(context: Context): List<DownloadTrends.Snapshot> {
            val db = getHelper(context)
            // With today = 20_000 days, the bound is the start of day 19_971, a 30-day window that
            // includes today.
            val today = System.currentTimeMillis() / 86_400_000L
            return runCatching {
                db.readableDatabase.rawQuery(
                    "SELECT repo_id, downloads, day FROM $TABLE " +
                        "WHERE day >= ? ORDER BY day ASC",
                    arrayOf(((today - 29) * 86_400_000L).toString()),
                ).use { cursor ->
                    val list = ArrayList<DownloadTrends.Snapshot>()
                    // Columns are read by position, in the SELECT order repo_id, downloads, day.
                    while (cursor.moveToNext()) {
                        list.add(
                            DownloadTrends.Snapshot(
                                cursor.getLong(0),
                                cursor.getLong(1),
                                cursor.getLong(2),
                            )
                        )
                    }
                    list
                }
            }.getOrElse { emptyList() }
        }
    }
}
