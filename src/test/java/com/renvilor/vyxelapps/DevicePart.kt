package com.renvilor.vyxelapps

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import com.renvilor.vyxelapps.expressive.install.InstallResultReceiver
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplicationPackageManager
import org.robolectric.shadows.ShadowPackageInstaller
import java.util.zip.ZipFile

/**
 * The device's part of an install in the start harness: the package manager reads the package of
 * a stub server's stand-in APK (its `stub.txt`: "stand-in apk for PACKAGE TAG").
 */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
class DeviceApkReader : ShadowApplicationPackageManager() {
    @Implementation
    override fun getPackageArchiveInfo(archiveFilePath: String, flags: Int): PackageInfo? =
        runCatching { ZipFile(archiveFilePath).use { z -> z.getEntry("stub.txt")?.let { z.getInputStream(it).reader().readText() } } }
            .getOrNull()?.trim()?.split(' ')?.takeIf { it.size >= 5 }
            ?.let { words -> PackageInfo().apply { packageName = words[3]; versionName = words[4] } }
            ?: super.getPackageArchiveInfo(archiveFilePath, flags)
}

/**
 * A committed install session gets its status only from the user's answer ([InstallConfirmer]), as
 * on a device; Robolectric's own session answers at once, with no status.
 */
@Implements(PackageInstaller.Session::class)
class HeldSession : ShadowPackageInstaller.ShadowSession() {
    @Implementation
    override fun commit(statusReceiver: IntentSender) {}
}

/**
 * The user confirms each committed install session (half a second after it shows, as a person
 * would); the system installs its package and reports it installed.
 */
class InstallConfirmer(private val context: Context) {
    private val answered = HashSet<Int>()
    private val seenFor = HashMap<Int, Int>()

    fun tick() {
        // Robolectric keeps the sessions in an unsynchronised map and the app opens sessions on
        // its IO threads: a read that races an opening is skipped, and the next tick reads again.
        val sessions = runCatching { context.packageManager.packageInstaller.allSessions }.getOrNull() ?: return
        for (session in sessions) {
            if (session.sessionId in answered) continue
            val result = PendingIntent.getBroadcast(
                context, session.sessionId,
                Intent(context, InstallResultReceiver::class.java).setAction("com.renvilor.vyxelapps.expressive.INSTALL_RESULT"),
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE,
            ) ?: continue
            seenFor[session.sessionId] = (seenFor[session.sessionId] ?: 0) + 1
            if (seenFor.getValue(session.sessionId) < 30) continue
            answered += session.sessionId
            // the system installs the package, the store as its installer
            (shadowOf(result).savedIntent.getStringExtra("app_id") ?: "").takeIf { it.isNotEmpty() }?.let { pkg ->
                val pm = shadowOf(context.packageManager)
                pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg } })
                pm.setInstallSourceInfo(pkg, context.packageName, context.packageName)
            }
            result.send(context, 0, Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS))
        }
    }
}
