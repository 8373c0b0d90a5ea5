package com.renvilor.vyxelapps

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import com.renvilor.vyxelapps.expressive.install.InstallResultReceiver
import android.os.Environment
import android.os.Looper
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ApiClient
import unnamed.InstallState
import unnamed.InstallStateAction
import unnamed.ItemListLoader

/** Waits (running the main looper) until [id]'s install entry passes [what], and returns it. */
internal fun AppViewModel.waitFor(id: Long, what: (InstallState) -> Boolean): InstallState {
    val end = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        installStates[id]?.takeIf(what)?.let { return it }
        Thread.sleep(50)
    }
    throw AssertionError("install entry of $id: ${installStates[id]}")
}

/** The install as the detail page runs it: Install downloads, verifies and opens a session; a checksum mismatch is refused. */
@RunWith(RobolectricTestRunner::class)
class InstallFromDetailTest {
    companion object {
        @ClassRule
        @JvmField
        val stubs = StubServer()
    }

    @Test
    fun installOfAVerifiedAssetShowsItInstalledAndAMismatchIsRefused() {
        val app = RuntimeEnvironment.getApplication()
        val vm = AppViewModel(app)
        // the signed store index publishes the asset's SHA-256 (kept as the last one that passed the checks)
        val index = Request.Builder().url("https://appstore-cdn.example/appstore-metadata/index.json").build()
        val json = ApiClient.client().newCall(index).execute().use { it.body!!.string() }
        app.getSharedPreferences("zealot_trust_state", 0).edit().putString("last_good_index", json).commit()
        val chess = runBlocking { ItemListLoader().loadItemList(vm) }.single { it.name == "Open Chess Clock" }
        vm.selectRepo(chess)
        val entry = vm.waitFor(chess.id) { it.apkAsset != null && !it.isLoadingRelease }
        // The device's part: it reads the stand-in APK's package.
        val apk = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "${chess.name}_${entry.apkAsset!!.name}")
        shadowOf(app.packageManager).setPackageArchiveInfo(apk.path, PackageInfo().apply { packageName = "org.example.chessclock" })

        InstallStateAction(entry, vm, chess, 2).invoke()
        val installer = app.packageManager.packageInstaller
        // the session's result intent is made on the installer's thread just before it commits; the
        // job records the install and then listens for the result, which is not replayed
        fun result() = installer.allSessions.singleOrNull()?.let {
            PendingIntent.getBroadcast(
                app, it.sessionId,
                Intent(app, InstallResultReceiver::class.java).setAction("com.renvilor.vyxelapps.expressive.INSTALL_RESULT"),
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE,
            )
        }
        vm.waitFor(chess.id) { it.verification != null && result() != null && vm.state.installHistory.isNotEmpty() }
        // The device's part: the user confirms and the session succeeds.
        result()!!.send(app, 0, Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS))
        val events = File(app.filesDir, "event_log.jsonl")
        vm.waitFor(chess.id) { it.isInstalled && events.exists() }
        assertEquals("org.example.chessclock", vm.state.installHistory.last().packageName)
        // the install left one event record
        val lines = events.readLines()
        assertEquals(1, lines.size)
        assertTrue(lines[0], lines[0].contains("\"type\":\"Install\""))

        val tampered = chess.copy(claimedSha256 = "0".repeat(64))
        InstallStateAction(entry, vm, tampered, 1).invoke()
        val refused = vm.waitFor(chess.id) { it.error != null }
        assertTrue(refused.error!!.startsWith("Downloaded file's checksum did not match"))
        assertTrue(!apk.exists())
    }
}
