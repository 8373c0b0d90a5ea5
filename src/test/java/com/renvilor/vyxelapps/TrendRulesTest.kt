/*
 * Tests DownloadTrends.computeTrends on hand-built snapshots, and the SQLite snapshot store that
 * SaveTrendingSnapshots writes into. The ranking cases cover growth per day, drops, snapshots
 * under a day apart, single snapshots, duplicate apps and the result limit. The store case checks
 * one row per app per day and that old days are pruned.
 */
package com.renvilor.vyxelapps

import android.app.Application
import android.content.ContentValues
import com.renvilor.vyxelapps.DownloadTrends.Snapshot
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.GitHubRepo

/** The trend rules of DownloadTrends and the snapshot store under them. */
@RunWith(RobolectricTestRunner::class)
class TrendRulesTest {
    /**
     * One day in milliseconds; days in the store are timestamps rounded down to a multiple of it.
     */
    private val day = 86_400_000L
    private fun app(id: Long, downloads: Long = 0) = GitHubRepo(id = id, name = "a$id", downloads = downloads)

    @Test
    fun rankedByForwardGrowthPerDayEachAppOnce() {
        val snaps = listOf(
            Snapshot(1, 1_800, 4 * day), Snapshot(1, 1_000, 0),          // 200 a day (read oldest first)
            Snapshot(2, 500, 0), Snapshot(2, 1_500, 2 * day),            // 500 a day
            Snapshot(3, 900, 0), Snapshot(3, 800, 3 * day),              // a drop: no trend
            Snapshot(4, 10, 0), Snapshot(4, 9_000, day / 2),             // under a day apart: not compared
            Snapshot(5, 10, 0),                                          // one snapshot only
        )
        // App 6 has no snapshots and app 1 is listed twice, yet each app ranks at most once. App
        // 1's score is (1,800 − 1,000) / 4 days = 200 and app 2's is (1,500 − 500) / 2 = 500.
        val apps = listOf(app(1), app(2), app(3), app(4), app(5), app(6), app(1))
        val ranked = DownloadTrends.computeTrends(apps, snaps, 10)
        assertEquals(listOf(2L, 1L), ranked.map { it.id })
        assertEquals(listOf(500.0, 200.0), ranked.map { it.trendScore })
        // A limit of 1 keeps only the highest score.
        assertEquals(listOf(2L), DownloadTrends.computeTrends(apps, snaps, 1).map { it.id })
        assertEquals(emptyList<RankedRepo>(), DownloadTrends.computeTrends(apps, emptyList<Snapshot>(), 10))
    }

    @Test
    fun oneSnapshotPerAppAndDayAndOldDaysArePruned() {
        val ctx: Application = RuntimeEnvironment.getApplication()
        val db = TrendingSnapshotDb.getHelper(ctx).writableDatabase
        db.delete("trending_snapshots", null, null)
        // Rounds the current time down to the start of its day, the same value the saved
        // snapshot's day must carry.
        val today = System.currentTimeMillis() / day * day
        // A row 31 days old that the next save must prune.
        db.insert("trending_snapshots", null, ContentValues().apply {
            put("repo_id", 9); put("downloads", 1); put("day", today - 31 * day)
        })
        val vm = AppViewModel(ctx)
        // The second save on the same day replaces 100 with 250 instead of adding a row.
        runBlocking { SaveTrendingSnapshots(vm, listOf(app(7, 100)))() }
        runBlocking { SaveTrendingSnapshots(vm, listOf(app(7, 250)))() }
        assertEquals(listOf(Snapshot(7, 250, today)), TrendingSnapshotDb.loadSnapshots(ctx))
        // Counting raw rows also catches the pruned row or a duplicate that loadSnapshots might
        // hide.
        db.rawQuery("SELECT COUNT(*) FROM trending_snapshots", null).use { it.moveToFirst(); assertEquals(1, it.getInt(0)) }
    }
}
