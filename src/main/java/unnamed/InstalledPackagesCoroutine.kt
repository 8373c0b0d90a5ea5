/*
 * Gathers the names of the packages the package manager reports as installed into an unordered
 * set. Flag 0 requests no extra details, and from Android 11 on the list follows package
 * visibility rules.
 */
package unnamed

import android.content.pm.PackageManager
import com.renvilor.vyxelapps.AppViewModel

fun AppViewModel.InstalledPackagesCoroutine(): Set<String> {
    val packageManager: PackageManager = appContext.packageManager
    val installedPackages = packageManager.getInstalledPackages(0)
    val installedAppsSet = HashSet<String>()

    for (packageInfo in installedPackages) {
        installedAppsSet.add(packageInfo.packageName)
    }

    return installedAppsSet
}
