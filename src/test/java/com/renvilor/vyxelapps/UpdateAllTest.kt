package com.renvilor.vyxelapps

import android.os.Environment
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.ApiClient
import unnamed.DistributionChannel
import unnamed.GitHubRepo
import unnamed.InstallHistoryEntry
import unnamed.UpdateInfo

/** The Installed tab's "Update all" and "Cancel", as MainActivity's tab host offers them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp", shadows = [DeviceApkReader::class, HeldSession::class])
class UpdateAllTest {
    companion object {
        @ClassRule
        @JvmField
        val stubs = StubServer()
    }

    /** Starts MainActivity with [history] as the install history its view model keeps. */
    private fun start(history: List<InstallHistoryEntry>): Pair<AppViewModel, UiDriver> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = activity.viewModel
        vm.store.setInstallHistory(history)
        vm.updateState(vm.uiState.copy(installHistory = history))
        return vm to UiDriver(activity, InstallConfirmer(vm.appContext)::tick)
    }

    private fun UiDriver.until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) { check(System.currentTimeMillis() < end) { "timed out; the screen shows: ${visibleText()}" }; idle(100) }
    }

    @Test
    fun updateAllInstallsTheNewestReleaseOfEveryListedApp() {
        // pocket-notes' newest release is v1.2.0, trail-weather's v2.0.1
        val (vm, ui) = start(listOf(
            InstallHistoryEntry(101, "pocket-notes", "example-dev", "v1.1.0", ""),
            InstallHistoryEntry(102, "trail-weather", "example-dev", "v2.0.0", ""),
        ))
        ui.tap("Search")
        ui.type("android")
        ui.waitFor("trail-weather")
        runBlocking { UpdateCheckCoroutine(vm)() }
        ui.tap("Installed")
        ui.waitFor("Updates (2)")
        ui.tap("Update all")
        ui.until { vm.state.installHistory.size == 4 && vm.installStates.values.count { it.isInstalled } == 2 }
        assertEquals(setOf("v1.2.0", "v2.0.1"), vm.state.installHistory.drop(2).map { it.tagName }.toSet())
        runBlocking { UpdateCheckCoroutine(vm)() }
        assertEquals(emptyList<UpdateInfo>(), vm.state.updates)
    }

    @Test
    fun anAppNoListHoldsIsUpdatedFromItsOwnSource() {
        // installed earlier (no search this run): Pixel Tuner from GitLab, whose newest release is v0.9.2
        val (vm, ui) = start(listOf(InstallHistoryEntry(201, "pixel-tuner", "example-group", "v0.9.0", "", source = "gitlab")))
        runBlocking { UpdateCheckCoroutine(vm)() }
        ui.tap("Installed")
        ui.waitFor("Updates (1)")
        ui.tap("Update all")
        ui.until { vm.state.installHistory.size == 2 && vm.installStates[201]?.isInstalled == true }
        // recorded under the source name the update check reads
        assertEquals("v0.9.2" to "gitlab", vm.state.installHistory.last().let { it.tagName to it.source })
    }

    @Test
    fun cancelStopsTheRunningUpdateWithNothingInstalled() {
        // 256 KiB sent 8 KiB every 100 ms: the download runs for about 3 s; this server answers
        // every request for the run (the app's routing setting points at it), others with 404
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = if (request.path != "/slow.apk") MockResponse().setResponseCode(404)
                else MockResponse().setBody(Buffer().write(ByteArray(262_144))).throttleBody(8192, 100, TimeUnit.MILLISECONDS)
        }
        System.setProperty(ApiClient.STUB_SERVER, server.url("/").toString())
        try {
            val slow = GitHubRepo(id = 9, name = "slow", source = DistributionChannel.FDROID, apkUrl = server.url("/slow.apk").toString())
            val (vm, ui) = start(listOf(InstallHistoryEntry(9, "slow", "", "1.0", "", source = "fdroid")))
            vm.updateState(vm.uiState.copy(favourites = listOf(slow), updates = listOf(UpdateInfo(9, "slow", "1.0", "1.1", ""))))
            // sessions an earlier test of this class left on the view model's context stay
            val sessions = vm.appContext.packageManager.packageInstaller.allSessions.size
            ui.tap("Installed")
            ui.tap("Update all")
            ui.until { (vm.installStates[9]?.downloadProgress ?: 0f) > 0f }
            val job = vm.installJobs.getValue(9)
            ui.tap("Cancel")
            ui.waitFor("Update all")
            ui.until { job.isCompleted }
            // stopped part way: neither the rest of the download nor its check (which refuses these zeros) ran
            assertEquals(null to null, vm.installStates[9]?.let { it.downloadProgress to it.error })
            val app = vm.appContext
            assertEquals(sessions, app.packageManager.packageInstaller.allSessions.size)
            assertEquals(1, vm.state.installHistory.size)
            assertFalse(File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "slow_slow.apk").exists())
        } finally {
            System.setProperty(ApiClient.STUB_SERVER, stubs.base)
            server.shutdown()
        }
    }
}
