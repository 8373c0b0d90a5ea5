/*
 * Tests the update check of installed apps against a stub server that the class rule shares across
 * the whole class. Each test seeds install history, ignored versions or settings into the
 * preferences. It then runs the check in one of three ways: UpdateCheckCoroutine on a fresh
 * AppViewModel, UpdateCheckWorker with hand-built WorkerParameters, or the library action. Results
 * are read from vm.state.updates and from the notifications that Robolectric's NotificationManager
 * shadow recorded. clean() runs before every test, so a notification count only covers what the
 * current test posted.
 */
package com.renvilor.vyxelapps

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.widget.TextView
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ActionClickFn
import unnamed.ApiClient
import unnamed.GitHubRepo
import unnamed.GitLabClient
import unnamed.InstallHistoryEntry
import unnamed.SearchHistoryStore
import unnamed.TodayPicks
import unnamed.TrackedApp
import unnamed.UpdateInfo
import unnamed.recordInstall
import unnamed.searchByStars

/** The update check of the installed apps against the stub server's releases. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckJobTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read builds a new SearchHistoryStore over the preferences as they stand at
     * that moment.
     */
    private val store get() = SearchHistoryStore(app)

    // codeberg example-org/quiet-reader: releases 1.3.2 and 1.4.0 ("Folders for feeds.")
    private val reader = InstallHistoryEntry(301, "quiet-reader", "example-org", "1.3.2", "", 200, "org.example.quietreader", "codeberg")

    @Before
    fun clean() {
        // Both preference files are committed synchronously, so the next store or view model reads
        // them empty; cancelAll empties the shadow's list, so posted() starts at zero for each
        // test.
        app.getSharedPreferences("vyxel_prefs", 0).edit().clear().commit()
        app.getSharedPreferences("zealot_trust_state", 0).edit().clear().commit()
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
    }

    /** Saves [history] and [ignored] as the app does, then runs a check on a fresh view model. */
    private fun check(history: List<InstallHistoryEntry>, ignored: Set<String> = emptySet()): AppViewModel {
        // The history and ignored set are written before the view model is built, so the new view
        // model starts from them.
        store.setInstallHistory(history)
        store.setIgnoredVersions(ignored)
        val vm = AppViewModel(app)
        // runBlocking returns only once the whole check has finished, so its state can be read
        // straight away.
        runBlocking { UpdateCheckCoroutine(vm)() }
        assertFalse(vm.state.checking)
        return vm
    }

    private fun posted() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Runnable::run executors and the Unconfined dispatcher run the worker's work on the calling
     * thread; the progress and foreground updaters throw, so a worker that reports progress or
     * asks for the foreground fails the test.
     */
    private fun runWorker(): ListenableWorker.Result = runBlocking {
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Runnable::run, Dispatchers.Unconfined, WorkManagerTaskExecutor(Runnable::run),
            object : WorkerFactory() {
                override fun createWorker(c: Context, n: String, p: WorkerParameters) = null
            },
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") },
        )
        // doWork is called directly, so WorkManager schedules nothing and the result comes back
        // synchronously.
        UpdateCheckWorker(app, params).doWork()
    }

    @Test
    fun theScheduledCheckNotifiesOnceOfTheOneAppWithANewerReleaseAndRefreshesTheWidget() {
        // A widget of TodayWidgetProvider is created on the shadow AppWidgetManager, so its views
        // can be read after the worker refreshes it.
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val widget = widgets.createWidget(TodayWidgetProvider::class.java, R.layout.widget_today)
        store.setTodayPicks(TodayPicks(GitHubRepo(id = 1, name = "Orbit"), null, "2026-06-10"))
        // github example-dev/pocket-notes: its latest release is v1.2.0 (the v1.3.0 beta is a pre-release);
        // only the newest install of a repo counts, and "1.2.0" is that same version
        val notes = listOf(
            InstallHistoryEntry(101, "pocket-notes", "example-dev", "v1.1.0", "", 100),
            InstallHistoryEntry(101, "pocket-notes", "example-dev", "1.2.0", "", 300),
        )

        // Repo 101's newest entry is 1.2.0, which equals its latest release v1.2.0, so
        // quiet-reader (1.3.2 against 1.4.0) is the only app with a newer release.
        store.setInstallHistory(notes + reader)

        assertEquals(ListenableWorker.Result.success(), runWorker())
        // single() fails if the worker posted no notification or more than one.
        val note = posted().single()
        assertEquals(UPDATES_CHANNEL_ID, note.channelId)
        assertEquals("Update available: quiet-reader", note.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("quiet-reader 1.4.0", note.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The widget shows the stored pick's name, which proves the worker refreshed the widget.
        assertEquals("App of the day: Orbit", widgets.getViewFor(widget).findViewById<TextView>(R.id.today_widget_app_of_the_day)!!.text.toString())
    }

    @Test
    fun eachSourceIsAskedAndAnEntryThatCannotBeCheckedIsLeftOut() {
        // Eight entries go in and five updates come out, in history order; the winget entry, the
        // second trail-weather entry and "missing" yield no update.
        val vm = check(listOf(
            InstallHistoryEntry(401, "tinycalc", "", "2.0", "", packageName = "org.example.tinycalc", source = "fdroid"),
            InstallHistoryEntry(501, "sketchbook", "", "3.1.0", "", packageName = "org.example.Sketchbook", source = "flathub"),
            InstallHistoryEntry(201, "pixel-tuner", "example-group", "v0.9.0", "", source = "gitlab"),
            // no source: any owner but the catalogues' own is a GitHub repo
            InstallHistoryEntry(102, "trail-weather", "example-dev", "v2.0.0", ""),
            InstallHistoryEntry(801, "Example.TaskBoard", "winget", "1.0", ""),
            InstallHistoryEntry(1_700_000_000_000L, "trail-weather", "example-dev", "v1.0", ""),
            InstallHistoryEntry(999, "missing", "example-dev", "1.0", ""),
            reader,
        ))
        assertEquals(
            listOf(401L to "2.1", 501L to "3.2.0", 201L to "v0.9.2", 102L to "v2.0.1", 301L to "1.4.0"),
            vm.state.updates.map { it.repoId to it.latestTag },
        )
        // Five updates yield one posted notification, not one per app.
        assertEquals(1, posted().size)
    }

    @Test
    fun aGitLabAppInstalledFromTheSearchIsCheckedUnderItsProjectPath() {
        // the search hit, as the search lists it, installed at v0.9.0; v0.9.2 is out
        val tuner = runBlocking { GitLabClient.service.searchByStars(query = "pixel", perPage = 15) }.single().toUnifiedRepo()
        // recordInstall writes the entry into the store, which is where check() reads it back
        // from.
        AppViewModel(app).recordInstall(tuner, "v0.9.0", "", "")
        assertEquals(listOf("v0.9.2"), check(store.getInstallHistory()).state.updates.map { it.latestTag })
    }

    @Test
    fun theSignedIndexAnswersForItsOwnAppsBeforeAnySource() {
        // the index the stub CDN serves, kept as the last one that passed the checks
        val index = Request.Builder().url("https://appstore-cdn.example/appstore-metadata/index.json").build()
        // The response is closed by use once its body has been read into a string.
        val json = ApiClient.client().newCall(index).execute().use { it.body!!.string() }
        // Saved under last_good_index, the key the check reads the kept index from.
        app.getSharedPreferences("zealot_trust_state", 0).edit().putString("last_good_index", json).commit()
        // Open Chess Clock (index id 701) names no source and no owner: only the index knows it
        val clock = InstallHistoryEntry(10_000_000_701L, "Open Chess Clock", "", "1.0.1", "")
        // The expected changelog is empty for this update.
        assertEquals(listOf(UpdateInfo(clock.repoId, "Open Chess Clock", "1.0.1", "1.0.2", "")), check(listOf(clock)).state.updates)
    }

    @Test
    fun versionsCompareByNumbersAndAFinalReleaseBeatsItsPreRelease() {
        // Sketchbook is at 3.10.0 and the newest is 3.2.0, so comparing by numbers reports no
        // update; trail-weather's 2.0.1 matches v2.0.1; only 1.4.0-rc.1 against 1.4.0 counts as
        // older.
        val vm = check(listOf(
            // 3.2.0 sorts after 3.10.0 as text, but is the older version
            InstallHistoryEntry(501, "sketchbook", "", "3.10.0", "", packageName = "org.example.Sketchbook", source = "flathub"),
            InstallHistoryEntry(102, "trail-weather", "example-dev", "2.0.1", ""),
            reader.copy(tagName = "1.4.0-rc.1"),
        ))
        assertEquals(listOf(301L to "1.4.0"), vm.state.updates.map { it.repoId to it.latestTag })
    }

    @Test
    fun anIgnoredVersionIsLeftOutUntilANewerOneIsOut() {
        // Ignored versions are keyed as "repoId:version"; here the key names exactly the newest
        // release, so no update is reported.
        val ignoredNow = check(listOf(reader), setOf("301:1.4.0"))
        assertEquals(emptyList<UpdateInfo>(), ignoredNow.state.updates)
        assertEquals(0, posted().size)
        // 1.3.5 was ignored while it was the newest; 1.4.0 is reported, with its changelog
        val ignoredBefore = check(listOf(reader), setOf("301:1.3.5"))
        assertEquals(listOf(UpdateInfo(301, "quiet-reader", "1.3.2", "1.4.0", "Folders for feeds.")), ignoredBefore.state.updates)
        // The count spans both checks in this test; the first one posted nothing, so this one
        // posted one.
        assertEquals(1, posted().size)
    }

    @Test
    fun withUpdateNotificationsOffTheCheckListsTheUpdateAndPostsNothing() {
        // Only the notification flag changes; the rest of the saved settings are kept by copy.
        store.saveSettings(store.getSettings().copy(notificationUpdates = false))
        assertEquals(listOf(301L to "1.4.0"), check(listOf(reader)).state.updates.map { it.repoId to it.latestTag })
        assertEquals(0, posted().size)
    }

    @Test
    fun theLibrarysCheckAlsoListsATrackedAppInstalledAtAnOlderRelease() {
        // pocket-notes is tracked, not installed through the store, and the device has 1.1.0 of it
        val app = ApplicationInfo().apply { packageName = "org.example.pocketnotes"; flags = ApplicationInfo.FLAG_INSTALLED }
        // The package is installed in the shadow PackageManager at 1.1.0, so the tracked app
        // counts as being on the device; the local val shadows the field, hence this.app.
        shadowOf(this.app.packageManager).installPackage(PackageInfo().apply { packageName = app.packageName; versionName = "1.1.0"; applicationInfo = app })
        store.saveSettings(store.getSettings().copy(trackedApps = listOf(
            TrackedApp(packageName = app.packageName, appName = "Pocket Notes", repoFullName = "example-dev/pocket-notes", repoUrl = ""),
            // not on the device: not checked
            TrackedApp(packageName = "org.example.trailweather", appName = "Trail Weather", repoFullName = "example-dev/trail-weather", repoUrl = ""),
        )))
        store.setInstallHistory(listOf(reader))
        val vm = AppViewModel(this.app)

        // The action starts the check and the scan without waiting for them, so the loop below
        // polls for their end.
        ActionClickFn(vm, 11)()
        val end = System.currentTimeMillis() + 20_000
        // The loop ends after 20 s at most without failing; the assertions after it are what fail
        // if the work never finished.
        while ((vm.state.checking || vm.state.isScanning || vm.state.updates.isEmpty()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertFalse(vm.state.isScanning)
        // The installed app's update comes first, then the tracked app's, which takes its tag from
        // the release of its tracked repo.
        assertEquals(listOf("quiet-reader" to "1.4.0", "pocket-notes" to "v1.2.0"), vm.state.updates.map { it.repoName to it.latestTag })
        assertEquals(1, posted().size)
    }

    companion object {
        @ClassRule
        @JvmField
        val stubs = StubServer()
    }
}
