/*
 * Loads one app's usage statistics and data usage off the main thread and then publishes them into
 * the given state holders, marking the load complete.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun loadAppStats(
    app: InstalledAppInfo,
    context: Context,
    foregroundMillis: vn2<Long>,
    launches: vn2<Int>,
    lastUsed: vn2<Long>,
    dataBytes: vn2<Long>,
    loaded: vn2<Boolean>,
) {
    val (stats, bytesByApp) = withContext(Dispatchers.IO) {
        // A package with no recorded activity falls back to an empty PackageActivity.
        val stats = UsageTracker.activitiesInRangeFromEvents(
            context,
            TimeWindow.Y,
        )[app.packageName] ?: UsageTracker.PackageActivity()
        val bytesByApp = UsageTracker.dataUsageSinceBootByPackage(context)
        stats to bytesByApp
    }
    foregroundMillis.value = stats.foregroundMillis
    launches.value = stats.launches
    lastUsed.value = stats.lastUsedMillis
    // An app absent from the data map reports 0 bytes.
    dataBytes.value = bytesByApp[app.packageName] ?: 0L
    // Set last, so the other four values are written before the load shows as complete.
    loaded.value = true
}
