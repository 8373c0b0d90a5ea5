/*
 * Lists apps with a launcher activity, keeping games or non-games as the flag asks, as rows sorted
 * by NameComparator; any thrown failure yields an empty list.
 */
package unnamed

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import kotlinx.coroutines.CoroutineScope

class LaunchableAppsLoader(
    private val pm: PackageManager,
    private val games: Boolean,
) {
    suspend fun load(scope: CoroutineScope): List<DeviceAppRow> = runCatching {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // An app with several launcher activities yields one row, since the first entry per
        // package is kept.
        pm.queryIntentActivities(intent, 0)
            .mapNotNull { it.activityInfo?.applicationInfo }
            .distinctBy { it.packageName }
            .filter { isGameApp(pm, it) == games }
            .map { app ->
                DeviceAppRow(
                    packageName = app.packageName,
                    label = pm.getApplicationLabel(app).toString(),
                    isSystem = app.flags and ApplicationInfo.FLAG_SYSTEM != 0,
                )
            }
            .sortedWith(NameComparator())
    }.getOrDefault(emptyList())
}
