/*
 * Builds two trending snapshots a day apart, with one app rising from 1,000 to 1,500 downloads and
 * one flat at 900. It then runs RecommendationWorker directly with hand-built WorkerParameters and
 * reads the shadow NotificationManager. Setup clears the prefs, sets "tools" as an interest and
 * moves the default time zone to noon, and the zone is restored after each test. The last test
 * instead starts WorkManager and checks that scheduling twice leaves one enqueued entry each for
 * the recommendation work and the update-check work.
 */
package com.renvilor.vyxelapps

import android.app.Application
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppSettings
import unnamed.GitHubRepo
import unnamed.SearchHistoryStore

/** Two home refreshes in which one app rose; the worker posts for it only with the setting on. */
@RunWith(RobolectricTestRunner::class)
class RecommendationJobTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val day = 86_400_000L
    private val rising = GitHubRepo(id = 11, name = "Riser", category = "tools", downloads = 1_500)
    private val flat = GitHubRepo(id = 12, name = "Flat", category = "tools", downloads = 900)

    @Before
    fun noonAndTwoRefreshes() {
        // the worker reads the wall clock: a zone in which it is now noon keeps it out of quiet hours
        val now = System.currentTimeMillis()
        // The offset is (12 − the UTC hour) hours: at 15:20 UTC it is (12 − 15) × 3,600,000 =
        // −10,800,000 ms, so local time is 12:20.
        TimeZone.setDefault(SimpleTimeZone(((12 - (now / 3_600_000L) % 24) * 3_600_000L).toInt(), "noon"))
        // Clearing the prefs leaves the settings at their defaults, which is the state
        // offByDefaultNothingIsPosted relies on.
        app.getSharedPreferences("vyxel_prefs", 0).edit().clear().commit()
        SearchHistoryStore(app).setInterestCategories(listOf("tools"))
        val db = TrendingSnapshotDb.getHelper(app).writableDatabase
        db.delete("trending_snapshots", null, null)
        // yesterday's refresh, then today's through the app's own step
        for ((id, downloads) in listOf(11L to 1_000L, 12L to 900L)) {
            db.insert("trending_snapshots", null, ContentValues().apply {
                // (now / day − 1) × day is the start of the previous UTC day: if now is in day
                // 20,000, the rows go under 19,999 × 86,400,000.
                put("repo_id", id); put("downloads", downloads); put("day", (now / day - 1) * day)
            })
        }
        // Today's snapshot is written through the app's own step, and only id 11 changed (1,000 to
        // 1,500) while id 12 stayed at 900, so it alone is returned.
        val ranked = runBlocking { SaveTrendingSnapshots(AppViewModel(app), listOf(rising, flat))() }
        assertEquals(listOf(11L), ranked.map { it.id })
        runBlocking { saveHomeCache(HomeCache.HomeCachePayload(zealotApps = listOf(rising, flat)), app) }
    }

    @After
    fun zone() = TimeZone.setDefault(null)

    private fun runWorker(): ListenableWorker.Result = runBlocking {
        // The arguments are a random id, no input, no tags, default extras, attempt 0 and
        // generation 0, then executors that run on the calling thread, a factory that makes no
        // worker, and progress and foreground updaters that throw if the worker ever calls them.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Runnable::run, Dispatchers.Unconfined, WorkManagerTaskExecutor(Runnable::run),
            object : WorkerFactory() {
                override fun createWorker(c: Context, n: String, p: WorkerParameters) = null
            },
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") },
        )
        // doWork is called directly, so no WorkManager scheduling or constraints take part.
        RecommendationWorker(app, params).doWork()
    }

    private fun posted() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun withTheSettingOnTheRisingAppIsRecommendedOnce() {
        SearchHistoryStore(app).saveSettings(AppSettings(notificationRecommendations = true))
        assertEquals(ListenableWorker.Result.success(), runWorker())
        val note = posted().single()
        val tap = shadowOf(note.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals(11L, tap.getLongExtra("openRepoId", -1))
        // announced and rate limited: a second run posts nothing new
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        runWorker()
        assertEquals(0, posted().size)
    }

    @Test
    fun offByDefaultNothingIsPosted() {
        // No settings were saved after setup cleared the prefs, so the recommendation setting
        // keeps its default.
        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertEquals(0, posted().size)
    }

    @Test
    fun startUpEnqueuesTheWorkersAsUniquePeriodicWork() {
        // Robolectric runs no content provider, so WorkManager is set up here as its initializer would
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, Configuration.Builder().build())
        }
        // Scheduling twice lets single() below show that each unique work name still holds one
        // entry.
        app.scheduleUpdateChecks()
        app.scheduleUpdateChecks()
        val infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(RECOMMENDATION_WORK).get()
        assertEquals(WorkInfo.State.ENQUEUED, infos.single().state)
        // The update check, every 6 hours while a network is up
        val check = WorkManager.getInstance(app).getWorkInfosForUniqueWork(UPDATE_CHECK_WORK).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, check.state)
        assertEquals(NetworkType.CONNECTED, check.constraints.requiredNetworkType)
        // Six hours is 6 × 3,600,000 = 21,600,000 ms.
        assertEquals(6 * 3_600_000L, check.periodicityInfo!!.repeatIntervalMillis)
    }
}
