package com.renvilor.vyxelapps

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import com.renvilor.vyxelapps.expressive.install.InstallResultReceiver
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplicationPackageManager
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

/** The user confirms each committed install session and the system reports it installed. */
class InstallConfirmer(private val context: Context) {
    private val answered = HashSet<Int>()

    fun tick() {
        for (session in context.packageManager.packageInstaller.allSessions) {
            if (session.sessionId in answered) continue
            val result = PendingIntent.getBroadcast(
                context, session.sessionId,
                Intent(context, InstallResultReceiver::class.java).setAction("com.renvilor.vyxelapps.expressive.INSTALL_RESULT"),
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE,
            ) ?: continue
            answered += session.sessionId
            result.send(context, 0, Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS))
        }
    }
}
