/*
 * Looks up a package with its permissions and signatures and turns it into installed-app info with
 * storage stats, or null for a blank name.
 */
package unnamed

import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.PackageManager

class PackageStorageStatsLoader(
    private val context: Context,
    private val pkg: String
){
    suspend fun load(): InstalledAppInfo? =
        if(pkg.isBlank()) null
        else {
            val pm = context.packageManager
            // A missing package or failed lookup yields null instead of throwing, and the stats
            // manager may also be null.
            runCatching {
                pm.getPackageInfo(pkg, PackageManager.GET_PERMISSIONS or PackageManager.GET_SIGNATURES)
            }.getOrNull()
                ?.let { info ->
                    val statsManager = context.getSystemService(Context.STORAGE_STATS_SERVICE) as? StorageStatsManager
                    PackageSizeReader.readStorageStats(pm, info, statsManager)
                }
        }
}
