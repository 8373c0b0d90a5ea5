/*
 * Scores recently used apps from the last 30 days of usage stats and launch counts. It returns up
 * to 12 package names, each mapped to a score from 1 to 100. Without usage access or the service
 * it returns an empty map, and query failures fall back to empty data.
 */
package unnamed

import android.app.usage.UsageStatsManager
import android.content.Context
import com.renvilor.vyxelapps.AppViewModel
import unnamed.UsageTracker.Scored
import unnamed.UsageTracker.UsageAffinity
import unnamed.UsageTracker.UsageRow

class UsageRanker(private val viewModel: AppViewModel) {
    suspend fun rank(): Map<String, Int> {
        val context = AppViewModel.appContext(viewModel)
        val now = System.currentTimeMillis()
        if (!UsageTracker.hasUsageStatsAccess(context)) return UsageAffinity(emptyMap(), emptyList()).byPackage
        val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager
            ?: return UsageAffinity(emptyMap(), emptyList()).byPackage
        val monthStart = now - 30L * 24 * 60 * 60 * 1000
        val launchesByPackage = runCatching {
            UsageTracker.countLaunchesByPackage(usageStatsManager, monthStart, now)
        }.getOrDefault(emptyMap())
        val stats = runCatching {
            usageStatsManager.queryUsageStats(
                UsageStatsManager.INTERVAL_DAILY,
                monthStart,
                now
            ).orEmpty()
                .filter { it.totalTimeInForeground > 0 || it.lastTimeUsed >= monthStart }
                .groupBy { requireNotNull(it.packageName) }
                .map { (packageName, days) ->
                    UsageRow(
                        packageName,
                        days.sumOf { it.totalTimeInForeground },
                        days.maxOf { it.lastTimeUsed },
                        launchesByPackage[packageName] ?: 0
                    )
                }
        }.getOrDefault(emptyList())
        // If the daily stats yield nothing, launch counts alone are used with lastUsed set to now,
        // so each such package gets the top recency weight.
        val effectiveStats = stats.ifEmpty {
            launchesByPackage.map { (packageName, launches) ->
                UsageRow(packageName, 0L, now, launches)
            }
        }
        val ownPackage = context.packageName
        // Only apps other than this one that were used within the past 7 days are scored.
        val ranked = effectiveStats
            .asSequence()
            .filter { it.packageName != ownPackage }
            .filter { now - it.lastUsedMillis <= 7L * 24 * 60 * 60 * 1000 }
            .map { usage ->
                val daysAgo = (now - usage.lastUsedMillis) / (24L * 60 * 60 * 1000)
                val recencyWeight = when {
                    daysAgo <= 1 -> 120
                    daysAgo <= 3 -> 80
                    daysAgo <= 7 -> 40
                    daysAgo <= 30 -> 15
                    else -> 4
                }
                // For example, an app used 2 days ago scores 80, 3 launches add 45 and 10
                // foreground minutes add 20, for a total of 145.
                Scored(usage.packageName, recencyWeight + usage.launches * 15 + (usage.foregroundMillis / 60_000L).toInt() * 2)
            }
            .filter { it.score > 0 }
            .sortedByDescending { it.score }
            .take(12)
            .toList()
        // Scores are scaled so the top entry becomes 100. With a top score of 145, a score of 58
        // becomes 58*100/145 = 40, and coerceIn keeps every score at least 1. The fallback of 1
        // applies only to an empty list, where nothing is divided.
        val maxScore = ranked.firstOrNull()?.score ?: 1
        val normalized = ranked.map { entry ->
            entry.copy(score = (entry.score * 100 / maxScore).coerceIn(1, 100))
        }
        val affinity = UsageAffinity(
            byPackage = normalized.associate { it.packageName to it.score },
            topPackages = normalized.map { it.packageName }
        )
        return affinity.byPackage
    }
}
