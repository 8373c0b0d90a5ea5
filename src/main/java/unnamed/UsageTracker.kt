/*
 * Reads Android usage statistics for one package over roughly the last 30 days, combining a launch
 * count taken from the usage event stream with foreground time and last-use time taken from daily
 * usage buckets. queryPackageActivity checks the usage-stats app op through hasUsageStatsAccess
 * first, and returns an all-zero PackageActivity when the name is blank, access is denied or the
 * service is unavailable. Each system query is wrapped in runCatching, so a failure becomes zero
 * or empty data rather than an exception.
 */
package unnamed

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Build
import android.os.Process

/**
 * Reads app usage data for a rolling window.
 *
 * Requires the "Usage access" special permission; without it every query
 * returns empty results.
 */
object UsageTracker {
    /** Length of the usage window in days. */
    const val WINDOW_DAYS = 30
    const val TOP_PACKAGES = 12

    data class PackageActivity(
        val foregroundMillis: Long,
        val launches: Int,
        val lastUsedMillis: Long
    )

    data class Scored(
        val packageName: String,
        val score: Int
    )

    data class UsageRow(
        val packageName: String,
        val foregroundMillis: Long,
        val lastUsedMillis: Long,
        val launches: Int
    )

    data class UsageAffinity(
        val byPackage: Map<String, Int>,
        val topPackages: List<String>
    )

    /**
     * Only MODE_ALLOWED counts as access, so MODE_DEFAULT or MODE_IGNORED reads as false, and any
     * exception thrown by the check also yields false.
     */
    fun hasUsageStatsAccess(context: Context): Boolean {
        return runCatching {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager
                ?: return false
            val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
            } else {
                @Suppress("DEPRECATION")
                appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
            }
            mode == AppOpsManager.MODE_ALLOWED
        }.getOrDefault(false)
    }

    fun queryPackageActivity(context: Context, packageName: String): PackageActivity {
        val end = System.currentTimeMillis()
        if (packageName.isBlank() || !hasUsageStatsAccess(context)) {
            return PackageActivity(0L, 0, 0L)
        }
        val usm = context.getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager
            ?: return PackageActivity(0L, 0, 0L)
        // The window is 30 × 86,400,000 = 2,592,000,000 ms, written as a literal, so changing
        // WINDOW_DAYS does not change it.
        val start = end - 30L * 24 * 60 * 60 * 1000L
        val launches = runCatching {
            // Counts launches for every package in the window and then looks up just this one; a
            // package with no events gives 0.
            countLaunchesByPackage(usm, start, end)[packageName] ?: 0
        }.getOrDefault(0)
        val stats = runCatching {
            // Sums foreground time across all daily buckets in the window, and takes the
            // latest lastTimeUsed among them.
            usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, start, end)
                ?.filter { it.packageName == packageName }
        }.getOrNull().orEmpty()
        // Buckets of 1,000 ms and 500 ms sum to 1,500 ms, while lastUsedMillis keeps only the
        // latest timestamp.
        val fg = stats.sumOf { it.totalTimeInForeground }
        val last = stats.maxOfOrNull { it.lastTimeUsed } ?: 0L
        return PackageActivity(
            foregroundMillis = fg,
            launches = launches,
            lastUsedMillis = last
        )
    }

    /**
     * Performs no access check of its own, so callers must hold usage access.
     */
    fun countLaunchesByPackage(
        usm: UsageStatsManager,
        start: Long,
        end: Long
    ): HashMap<String, Int> {
        val counts = HashMap<String, Int>()
        val events = usm.queryEvents(start, end)
        // One Event instance is reused, and getNextEvent overwrites its fields on each call.
        val event = UsageEvents.Event()
        while (events.getNextEvent(event)) {
            // Every resume counts as a launch, so returning to an already open activity adds
            // another count.
            val isForeground = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                event.eventType == UsageEvents.Event.ACTIVITY_RESUMED
            } else {
                @Suppress("DEPRECATION")
                event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND
            }
            if (isForeground && event.packageName != null) {
                val pkg = event.packageName!!
                counts[pkg] = (counts[pkg] ?: 0) + 1
            }
        }
        return counts
    }
}
