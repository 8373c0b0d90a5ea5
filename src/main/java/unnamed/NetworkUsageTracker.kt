/*
 * Totals each app's Wi-Fi plus mobile traffic over the last 30 days, keyed by package name.
 * usageByPackage sums summary buckets per uid through addUsageBuckets, then maps each uid to its
 * packages. It returns an empty map without usage-stats access, without the stats service, or when
 * no bytes were counted.
 */
package unnamed

import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.net.ConnectivityManager

object NetworkUsageTracker {
    fun usageByPackage(context: Context): Map<String, Long> {
        val now = System.currentTimeMillis()
        if (!UsageTracker.hasUsageStatsAccess(context)) {
            return emptyMap()
        }
        val manager = context.getSystemService(Context.NETWORK_STATS_SERVICE) as? NetworkStatsManager
            ?: return emptyMap()
        // 30 days back: 30 * 24 * 60 * 60 * 1000 = 2,592,000,000 ms, computed in Long.
        val start = now - WINDOW_DAYS * 24L * 60L * 60L * 1000L
        val usageByUid = HashMap<Int, Long>()

        addUsageBuckets(manager, ConnectivityManager.TYPE_WIFI, null, start, now, usageByUid)
        // Mobile is queried with an empty subscriber id, Wi-Fi with null.
        addUsageBuckets(manager, ConnectivityManager.TYPE_MOBILE, "", start, now, usageByUid)

        if (usageByUid.isEmpty()) return emptyMap()
        val pm = context.packageManager
        val usageByPackage = HashMap<String, Long>()
        for ((uid, bytes) in usageByUid) {
            // Uids under 1,000,000 bytes are dropped before lookup; every package sharing a uid
            // gets that uid's full total, and this app's own package is skipped.
            if (bytes < MIN_BYTES) continue
            val packages = runCatching { pm.getPackagesForUid(uid) }.getOrNull() ?: continue
            for (pkg in packages) {
                if (pkg.isNullOrBlank() || pkg == context.packageName) continue
                usageByPackage[pkg] = (usageByPackage[pkg] ?: 0L) + bytes
            }
        }
        return usageByPackage
    }

    // Adds the received and sent bytes of every uid bucket to usageByUid; failures are ignored.
    fun addUsageBuckets(
        manager: NetworkStatsManager,
        networkType: Int,
        subscriberId: String?,
        start: Long,
        end: Long,
        usageByUid: HashMap<Int, Long>,
    ) {
        runCatching {
            val stats = manager.querySummary(networkType, subscriberId, start, end)
            val bucket = NetworkStats.Bucket()
            while (stats.hasNextBucket()) {
                stats.getNextBucket(bucket)
                val bytes = bucket.rxBytes + bucket.txBytes
                if (bytes <= 0L) continue
                usageByUid[bucket.uid] = (usageByUid[bucket.uid] ?: 0L) + bytes
            }
            stats.close()
        }
    }

    const val WINDOW_DAYS = 30
    const val MIN_BYTES = 1_000_000L
}
