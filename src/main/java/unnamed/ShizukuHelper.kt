package unnamed

import android.content.pm.PackageManager
import com.renvilor.vyxelapps.silent.ApkInstaller
import com.renvilor.vyxelapps.silent.ShizukuInstallAction
import java.io.File
import kotlinx.coroutines.runBlocking
import rikka.shizuku.Shizuku

object ShizukuHelper {
    /** Whether Shizuku granted this app its permission; false when Shizuku is not running. */
    fun hasPermission(): Boolean = try {
        Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED
    } catch (e: Throwable) {
        false
    }

    /** Installs [apk] through Shizuku, blocking the calling thread, and reports through one of the callbacks. */
    fun installApk(apk: File, onInstalled: () -> Unit, onFailed: (String) -> Unit) {
        when (val result = runBlocking { ShizukuInstallAction(apk).run() }) {
            is ApkInstaller.InstallResult.Success -> onInstalled()
            is ApkInstaller.InstallResult.Failure -> onFailed(result.reason)
        }
    }
}
