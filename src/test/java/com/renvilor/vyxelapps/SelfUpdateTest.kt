/*
 * Checks the store's self-update path, using a MockWebServer that serves 200,000 seeded random
 * bytes as the APK and a fake one-signature signer. SelfUpdateDownloader downloads into a part
 * file, resumes it with a Range header, checks the SHA-256 and the signer against the
 * SelfUpdateInfo offer, then opens an install session. SelfUpdateReceiver plays the device's
 * answer, publishes an UpdateState through UpdateEventBus and clears the pending flag in the
 * prefs. The random bytes are no real APK, so Robolectric's package manager is told what the part
 * file contains. RangeResolver's rules for a resumed reply are tested on their own.
 */
package com.renvilor.vyxelapps

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.content.pm.Signature
import java.io.File
import java.security.MessageDigest
import kotlin.random.Random
import kotlinx.coroutines.test.runTest
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.RangeResolver
import unnamed.SelfUpdateInfo
import unnamed.UpdateEventBus
import unnamed.UpdateState
import unnamed.WriteResult

/** The store's own update downloads, resumes a cut download, is checked, and installs through a session. */
@RunWith(RobolectricTestRunner::class)
class SelfUpdateTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * A fixed seed gives the same bytes in every run, so their hash is stable.
     */
    private val apk = Random(3).nextBytes(200_000)
    private val signer = Signature(byteArrayOf(9, 8, 7))

    @After fun stop() = server.shutdown()

    /**
     * Lowercase hex of the SHA-256 digest, two digits per byte; Java's formatter treats a Byte as
     * unsigned for %x, so -1 becomes ff.
     */
    private fun hex(b: ByteArray) = MessageDigest.getInstance("SHA-256").digest(b).joinToString("") { "%02x".format(it) }

    /**
     * By default the offer matches the served bytes and the signer's hash; a test overrides one of
     * them to see the update refused. The 20L here reappears in every UpdateState the tests
     * expect.
     */
    private fun offer(sha: String = hex(apk), fingerprint: String = hex(signer.toByteArray())) = SelfUpdateInfo(
        "2.0", server.url("/store.apk").toString(), "", 20L, sha, apk.size.toLong(), fingerprint,
    )

    /** The first answer breaks off halfway; later ones honour Range. */
    private fun serveCutThenRanges() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Without a Range header the whole file is served and the connection is cut
                // mid-body. With one, the offset is parsed from bytes=N-; for N = 1000 the reply
                // is a 206 carrying Content-Range bytes 1000-199999/200000 and the remaining
                // bytes.
                val from = request.getHeader("Range")?.removePrefix("bytes=")?.removeSuffix("-")?.toInt()
                    ?: return MockResponse().setBody(Buffer().write(apk)).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY)
                return MockResponse().setResponseCode(206).setHeader("Content-Range", "bytes $from-${apk.size - 1}/${apk.size}")
                    .setBody(Buffer().write(apk.copyOfRange(from, apk.size)))
            }
        }
    }

    /**
     * The shadow package manager reports that the part file's path holds this app's package signed
     * by signer; this must be set before install inspects the file.
     */
    private fun archiveInfo(downloader: SelfUpdateDownloader, info: SelfUpdateInfo) =
        shadowOf(app.packageManager).setPackageArchiveInfo(downloader.partFile(info).path, PackageInfo().apply {
            packageName = app.packageName
            @Suppress("DEPRECATION")
            signatures = arrayOf(signer)
        })

    @Test
    fun aCutDownloadResumesAndTheCheckedUpdateIsInstalled() = runTest {
        serveCutThenRanges()
        val downloader = SelfUpdateDownloader(app)
        val info = offer()
        archiveInfo(downloader, info)

        // The cut download returns a message instead of throwing. The part file keeps what
        // arrived: at least one byte and fewer than all of them.
        assertTrue(downloader.download(info)!!.startsWith("The download stopped"))
        val kept = downloader.partFile(info).length()
        assertTrue(kept in 1 until apk.size)

        // install resumes the download itself, so no second download call is needed.
        assertTrue(downloader.install(info))
        // The first recorded request is the cut one and is discarded; the next must ask from
        // exactly the kept length.
        server.takeRequest()
        assertEquals("bytes=$kept-", server.takeRequest().getHeader("Range"))
        // After install succeeds, the pending flag stays set until the receiver hears back.
        assertTrue(app.getSharedPreferences("vyxel_prefs", Context.MODE_PRIVATE).getBoolean("self_update_pending", false))

        // The device's part: the session reports success to the receiver the app named.
        SelfUpdateReceiver().onReceive(app, Intent().putExtra("self_update_version_code", 20L)
            .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS))
        assertEquals(UpdateState.Succeeded(20L), UpdateEventBus.states.value)
        // By the time success is reported, the part file no longer exists.
        assertFalse(downloader.partFile(info).exists())
    }

    @Test
    fun aWrongHashOrSignerIsRefusedAndTheFileDropped() = runTest {
        // Every request gets the whole file, so the download completes and only the checks can
        // fail.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(Buffer().write(apk))
        }
        val downloader = SelfUpdateDownloader(app)
        val badHash = offer(sha = "00".repeat(32))
        // A hash that cannot match the bytes makes install return false, publish Failed with the
        // version code, and delete the part file.
        assertFalse(downloader.install(badHash))
        assertEquals(UpdateState.Failed(20L, "The update's SHA-256 does not match the one announced."), UpdateEventBus.states.value)
        assertFalse(downloader.partFile(badHash).exists())

        val badSigner = offer(fingerprint = "11".repeat(32))
        // The hash now matches, so the signer check is reached; the package info names signer,
        // whose hash differs from the announced fingerprint.
        archiveInfo(downloader, badSigner)
        assertFalse(downloader.install(badSigner))
        assertEquals(UpdateState.Failed(20L, "The update is not signed by the store's key."), UpdateEventBus.states.value)
        // Neither refusal left an install session open.
        assertNull(app.packageManager.packageInstaller.mySessions.firstOrNull())
    }

    @Test
    fun aResumeMustContinueWhereThePartEnds() {
        // A 206 whose range starts at the part's length of 100 and totals the expected 500 is
        // written from offset 100.
        assertEquals(WriteResult.Written(100L), RangeResolver.resolve(206, 100L, "bytes 100-499/500", 400L, 500L))
        // A range starting at 0 instead of at the part's end is refused.
        assertTrue(RangeResolver.resolve(206, 100L, "bytes 0-499/500", 500L, 500L) is WriteResult.Failed)
        // A total of 600 instead of the expected 500 is refused too.
        assertTrue(RangeResolver.resolve(206, 100L, "bytes 100-599/600", 500L, 500L) is WriteResult.Failed)
        // a server that ignores Range sends the whole file again, written from the start
        assertEquals(WriteResult.Written(0L), RangeResolver.resolve(200, 100L, null, 500L, 500L))
        // A 416 reply counts as finished in this case.
        assertEquals(WriteResult.Done, RangeResolver.resolve(416, 600L, null, 0L, 500L))
    }

    @Test
    fun anAbortedInstallClearsThePendingFlagAndAFailureCarriesAndroidsMessage() {
        val prefs = app.getSharedPreferences("vyxel_prefs", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("self_update_pending", true).apply()
        // An aborted session maps to Cancelled and removes the pending key outright rather than
        // setting it to false.
        SelfUpdateReceiver().onReceive(app, Intent().putExtra("self_update_version_code", 5L)
            .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE_ABORTED))
        assertEquals(UpdateState.Cancelled(5L), UpdateEventBus.states.value)
        assertFalse(prefs.contains("self_update_pending"))

        SelfUpdateReceiver().onReceive(app, Intent().putExtra("self_update_version_code", 5L)
            .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE_STORAGE)
            .putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, " disk full "))
        // A storage failure gets a plain message followed by Android's status message, with its
        // surrounding spaces trimmed.
        assertEquals(UpdateState.Failed(5L, "There is not enough storage to install the update. Android said: disk full"), UpdateEventBus.states.value)
    }
}
