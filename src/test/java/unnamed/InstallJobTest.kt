/*
 * Walks one install from a file whose SHA-256 matches through to the result broadcast. inspectApk
 * and InstallPolicy.decide choose the normal flow, and launchSystemInstaller opens a
 * PackageInstaller session, seen through a session callback. The test then sends that session's
 * status through the app's PendingIntent and reads it from InstallResultReceiver.resultFlow.
 */
package unnamed

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.os.Looper
import com.renvilor.vyxelapps.expressive.install.InstallResultReceiver
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A downloaded asset whose SHA-256 matches is verified, handed to an install session, and its result comes back. */
@RunWith(RobolectricTestRunner::class)
class InstallJobTest {
    @Test
    fun verifiedAssetOpensASessionAndItsResultReachesTheReceiver() = runTest {
        val app = RuntimeEnvironment.getApplication()
        // 4096 bytes counting 0 to 255 and wrapping, since toByte keeps the low eight bits: index
        // 300 holds 44.
        val apk = File(app.cacheDir, "demo_app.apk").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        // No signatures are registered, so with only a checksum claimed the result is
        // PartiallyVerified.
        shadowOf(app.packageManager).setPackageArchiveInfo(apk.path, PackageInfo().apply { packageName = "org.example.demo" })
        val sha = MessageDigest.getInstance("SHA-256").digest(apk.readBytes()).joinToString("") { "%02x".format(it) }

        val inspection = app.inspectApk(apk, sha, null)
        assertTrue(inspection.verification is VerificationResult.PartiallyVerified)
        // The probe answers null for every method; with silent install off the decision is Normal.
        assertEquals(InstallDecision.Normal, InstallPolicy.decide(false, null, InstallTarget.from(inspection)) { null })

        val created = mutableListOf<Int>()
        app.packageManager.packageInstaller.registerSessionCallback(object : PackageInstaller.SessionCallback() {
            override fun onCreated(sessionId: Int) { created += sessionId }
            override fun onBadgingChanged(sessionId: Int) {}
            override fun onActiveChanged(sessionId: Int, active: Boolean) {}
            override fun onProgressChanged(sessionId: Int, progress: Float) {}
            override fun onFinished(sessionId: Int, success: Boolean) {}
        })
        assertTrue(app.launchSystemInstaller(apk, inspection.detail))
        // Idling the main looper delivers the onCreated callback.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, created.size)

        // The device's part: the session reports success through the app's own PendingIntent.
        val result = async(start = CoroutineStart.UNDISPATCHED) { InstallResultReceiver.resultFlow().first() }
        // FLAG_NO_CREATE returns only a PendingIntent already made with the session ID as request
        // code and this action; otherwise it returns null and !! fails the test.
        val pi = PendingIntent.getBroadcast(
            app, created[0],
            Intent(app, InstallResultReceiver::class.java).setAction("com.renvilor.vyxelapps.expressive.INSTALL_RESULT"),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE,
        )!!
        pi.send(app, 0, Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS)
            .putExtra(PackageInstaller.EXTRA_PACKAGE_NAME, "org.example.demo"))
        // The broadcast is delivered on the main looper, so the looper is idled before awaiting
        // the result.
        shadowOf(Looper.getMainLooper()).idle()
        val (pkg, appId, _) = result.await()
        assertTrue(result.await() is PackageInstallResult.Success)
        assertEquals("org.example.demo", pkg)
        assertEquals("org.example.demo", appId)
    }
}
