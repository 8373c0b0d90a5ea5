/*
 * Installs one app from a list of files through a PackageInstaller session. The session is sized
 * to the total file length, and each file is streamed into it under an indexed name. The commit
 * carries a PendingIntent, tagged with appId, that delivers the outcome to InstallResultReceiver.
 * Any exception abandons a session that was already created and returns false.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import com.renvilor.vyxelapps.expressive.install.InstallResultReceiver
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileInputStream

class InstallFilesSession(
    private val ctx: Context,
    private val files: List<File>,
    private val appId: String,
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val installer = ctx.packageManager.packageInstaller
        // -1 means no session exists yet, so the catch block abandons only ids that createSession
        // actually returned.
        var sessionId = -1
        return try {
            sessionId = installer.createSession(
                PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL).apply {
                    setSize(files.sumOf { it.length() })
                    if (SDK_INT >= Build.VERSION_CODES.S) SessionCompat.applyApi31Params(this)
                    setInstallReason(PackageManager.INSTALL_REASON_USER)
                    if (SDK_INT >= 34) runCatching { ActivityOptionsHelper.requestUpdateOwnership(this) }
                }
            )
            installer.openSession(sessionId).use { session ->
                files.forEachIndexed { i, f ->
                    session.openWrite("file$i", 0L, f.length()).use { dst ->
                        FileInputStream(f).use { it.copyTo(dst, bufferSize = 1_048_576) }
                        // Flushes this file's bytes to storage before its stream closes and the
                        // next file is written.
                        session.fsync(dst)
                    }
                }
                // The session id is the request code, so each session gets its own PendingIntent;
                // from Android 12 on, FLAG_MUTABLE lets the installer add its status extras.
                val pi = PendingIntent.getBroadcast(
                    ctx, sessionId,
                    Intent(ctx, InstallResultReceiver::class.java).apply {
                        action = "com.renvilor.vyxelapps.expressive.INSTALL_RESULT"
                        this.putExtra("app_id", appId)
                    },
                    PendingIntent.FLAG_UPDATE_CURRENT or
                        (if (SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0)
                )
                session.commit(pi.intentSender)
            }
            // true only means the commit was submitted; the install result arrives later through
            // the broadcast.
            true
        } catch (e: Exception) {
            // Abandon the session if it was created before the failure
            if (sessionId >= 0) runCatching { installer.abandonSession(sessionId) }
            false
        }
    }
}
