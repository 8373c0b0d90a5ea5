package unnamed

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Non-system packages as (package name, label) pairs; the label falls back to the package name.
suspend fun installedUserApps(pm: PackageManager): List<Pair<String, String>> = withContext(Dispatchers.IO) {
    pm.getInstalledPackages(0)
        .filter { pkg -> (pkg.applicationInfo?.flags?.and(ApplicationInfo.FLAG_SYSTEM) ?: 1) == 0 }
        .map { pkg ->
            val label = try { pkg.applicationInfo!!.loadLabel(pm).toString() }
                        catch (e: Exception) { pkg.packageName }
            pkg.packageName to label
        }
        .sortedWith(PackageLabelComparator())
}
