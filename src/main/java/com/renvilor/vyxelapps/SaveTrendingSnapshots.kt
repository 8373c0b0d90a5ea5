/*
 * Records each repo's download count for the current UTC day, prunes old rows, then ranks the
 * pool. It writes, prunes and reads through the single shared TrendingSnapshotDb helper. The steps
 * must run in this order so that today's counts are stored before loadSnapshots reads the window
 * that computeTrends ranks against. A failed write or prune is swallowed, so ranking still runs on
 * whatever rows are already stored.
 */
package com.renvilor.vyxelapps

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import unnamed.GitHubRepo

//Stores today's download counts of the trending pool, drops snapshots older than 30 days,
//then ranks the pool against the stored snapshots
class SaveTrendingSnapshots(
    private val vm: AppViewModel,
    private val trendingPool: List<GitHubRepo>,
) {
    suspend operator fun invoke(): List<RankedRepo> {
        val ctx = vm.appContext()
        val db = TrendingSnapshotDb.getHelper(ctx)
        val now = System.currentTimeMillis()
        if (trendingPool.isNotEmpty()) {
            runCatching {
                val writable = db.writableDatabase
                // Floors epoch millis to the start of the UTC day, so 129_600_000 becomes
                // 86_400_000.
                val today = (now / 86_400_000L) * 86_400_000L
                writable.beginTransaction()
                try {
                    for (repo in trendingPool) {
                        val values = ContentValues().apply {
                            put("repo_id", repo.id)
                            put("downloads", repo.downloads)
                            put("day", today)
                        }
                        // The unique index on (repo_id, day) makes a rerun on the same day replace
                        // each repo's row rather than add a second one.
                        writable.insertWithOnConflict(
                            "trending_snapshots", null, values,
                            SQLiteDatabase.CONFLICT_REPLACE
                        )
                    }
                    writable.setTransactionSuccessful()
                } finally {
                    // If the loop throws before setTransactionSuccessful, ending the transaction
                    // rolls back the whole batch.
                    writable.endTransaction()
                }
            }
        }

        run {
            val pruneDb = TrendingSnapshotDb.getHelper(vm.appContext())
            val now = System.currentTimeMillis()
            runCatching {
                // Rows older than the start of today minus 30 days are deleted; rows from exactly
                // that day stay, though loadSnapshots no longer reads them.
                val cutoff = (now / 86_400_000L) * 86_400_000L - 30L * 86_400_000L
                pruneDb.writableDatabase.delete(
                    "trending_snapshots", "day < ?", arrayOf(cutoff.toString()),
                )
            }
        }

        val snapshots = TrendingSnapshotDb.loadSnapshots(vm.appContext())
        return DownloadTrends.computeTrends(
            trendingPool,
            snapshots,
            6,
        )
    }
}
