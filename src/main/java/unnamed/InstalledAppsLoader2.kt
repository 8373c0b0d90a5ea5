/*
 * Queries installed packages with their permissions and signatures, reads storage stats for each,
 * and returns the results sorted by InstalledAppComparator.
 */
package unnamed

import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.PackageManager

suspend fun InstalledAppsLoader2(context: Context): List<InstalledAppInfo> = context.packageManager.let { pm ->
	// a failing package query yields an empty list
	val packageList = runCatching {
		pm.getInstalledPackages(
			PackageManager.GET_PERMISSIONS
				or PackageManager.GET_SIGNATURES
		)
	}.getOrDefault(emptyList())
	// The safe cast gives null instead of throwing when the service is absent or of another type.
	val storageStatsManager = context.getSystemService("storagestats") as? StorageStatsManager

	packageList.map { PackageSizeReader.readStorageStats(pm, it, storageStatsManager) }
}.sortedWith(InstalledAppComparator())
