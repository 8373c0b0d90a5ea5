package unnamed

import android.content.Context
import android.content.Intent
import rikka.shizuku.ShizukuProvider

/**
 * A method row's set-up (kind 6, the one the settings screen uses): opens the method's own app
 * (Shizuku's or Dhizuku's manager), where the user sets it up, when it is installed. Root has no
 * app of its own here.
 */
class BackendContextAction(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val method: ElevationMethod,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val pkg = when (method) {
            ElevationMethod.Shizuku -> ShizukuProvider.MANAGER_APPLICATION_ID
            ElevationMethod.Dhizuku -> PackageChecker.DHIZUKU_PACKAGE
            ElevationMethod.Root -> return
        }
        val launch = context.packageManager.getLaunchIntentForPackage(pkg) ?: return
        context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
