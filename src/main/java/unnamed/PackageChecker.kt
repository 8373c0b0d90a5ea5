/*
 * Checks whether the package named by DHIZUKU_PACKAGE is installed.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager

object PackageChecker {
    const val DHIZUKU_PACKAGE = "com.rosan.dhizuku"

    fun isDhizukuInstalled(context: Context): Boolean = try {
        // An absent package throws NameNotFoundException, which is caught below as false.
        context.packageManager.getPackageInfo(DHIZUKU_PACKAGE, 0)
        true
    } catch (_: PackageManager.NameNotFoundException) {
        false
    }
}
