package unnamed

import android.content.Context
import kotlin.Pair

/**
 * Collects the activity of [app] and the network usage per package, with empty values on failure.
 */
internal suspend fun ContextInfoLambda(
    context: Context,
    app: InstalledAppInfo,
): Pair<UsageTracker.PackageActivity, Map<String, Long>> {
    // Each lookup is guarded on its own, so a failed activity query still returns the network
    // usage.
    val activity = runCatching {
        UsageTracker.queryPackageActivity(context, app.packageName)
    }.getOrElse {
        // Zero times and zero sessions are returned when the activity query throws.
        UsageTracker.PackageActivity(foregroundMillis = 0L, launches = 0, lastUsedMillis = 0L)
    }
    val networkUsage = runCatching {
        NetworkUsageTracker.usageByPackage(context)
    }.getOrElse {
        emptyMap<String, Long>()
    }
    return activity to networkUsage
}
