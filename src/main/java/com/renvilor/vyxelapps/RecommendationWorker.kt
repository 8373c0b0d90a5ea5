/*
 * Runs as a WorkManager coroutine job that picks one trending item matching the user's stored
 * interest categories and may post a notification for it. Settings, interests and send history
 * come from SearchHistoryStore, and candidates come from ranking the cached home payload against
 * TrendingSnapshotDb snapshots with DownloadTrends. After gating, it ensures the channel exists,
 * posts a notification whose tap opens MainActivity on that item, then records the time and id
 * that later runs check. Every path returns success, so no run is retried.
 */
package com.renvilor.vyxelapps

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.ListenableWorker.Result as WorkResults
import androidx.work.WorkerParameters
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.SearchHistoryStore

/**
 * Posts at most one recommendation notification: the best-ranked trending item whose category
 * matches one of the user's interests. Nothing is posted when the channel is disabled by the
 * user, the item was already announced, a recommendation went out within the last 24 hours,
 * or it is quiet hours (before 08:00 or from 22:00 on).
 */
class RecommendationWorker(ctx: Context, params: WorkerParameters) :
    CoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result {
        val prefs = SearchHistoryStore(applicationContext)
        if (!prefs.getSettings().notificationRecommendations) return WorkResults.success()
        val interests = prefs.getInterestCategories()
        if (interests.isEmpty()) return WorkResults.success()

        // Trends are computed from the cached home payload and the stored download snapshots.
        val payload = withContext(Dispatchers.IO) {
            loadHomeCache(applicationContext)
        }
        // A missing cache yields an empty list rather than failing the job.
        val freshList = payload?.let { it.zealotApps + it.catalogApps }.orEmpty()
        val history = TrendingSnapshotDb.loadSnapshots(applicationContext)
        val trends = DownloadTrends.computeTrends(freshList, history, 20)

        val candidate = if (trends.isNotEmpty() && interests.isNotEmpty()) {
            val interestSet = interests.toSet()
            // Items with a null or blank category are dropped; sortedWith is stable, so if two
            // items tie on trendScore the one earlier in trends wins.
            trends.filter { it.category?.isNotBlank() == true && it.category in interestSet }
                .sortedWith(compareByDescending { it.trendScore })
                .firstOrNull()
        } else {
            null
        } ?: return WorkResults.success()

        val now = System.currentTimeMillis()
        // The hour is read in the device's default time zone.
        val hour = Calendar.getInstance().apply { timeInMillis = now }.get(Calendar.HOUR_OF_DAY)
        val lastPush = prefs.getRecPushLast()
        val notifiedIds = prefs.getRecPushIds()
        // A channel that does not exist yet counts as enabled, so the first allowed run can create
        // it below.
        val channelEnabled = nm.getNotificationChannel(CHANNEL_ID)
            ?.let { it.importance != NotificationManager.IMPORTANCE_NONE } ?: true

        val decision = when {
            !channelEnabled -> Blocked("channel disabled by the user")
            candidate.id in notifiedIds -> Blocked("already notified")
            // 86,400,000 ms is 24 hours; a stored 0 means nothing was ever sent, so the limit does
            // not apply.
            lastPush > 0L && now - lastPush < 86_400_000L -> Blocked("rate limited")
            // Hours 8 through 21 pass: 21:59 is allowed, 22:00 and 07:59 are quiet.
            hour < 22 && hour >= 8 -> Allowed
            else -> Blocked("quiet hours")
        }
        if (decision !is Allowed) return WorkResults.success()

        val manager = nm
        // The channel is created on first need, before notify, which posts to it.
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            val channel = NotificationChannel(
                CHANNEL_ID, "Recommendations", NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = "Occasional suggestions based on the apps you use"
            manager.createNotificationChannel(channel)
        }

        val intent = Intent(applicationContext, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("openRepoId", candidate.id)
        }
        // Using the item id as request code keeps PendingIntents for different items apart, so
        // FLAG_UPDATE_CURRENT only refreshes extras for the same item.
        val pi = PendingIntent.getActivity(
            applicationContext, candidate.id.toInt(), intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val n = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setContentTitle(candidate.displayName())
            .setContentText(candidate.description?.takeIf { it.isNotBlank() }
                ?: "Trending in something you use")
            .setAutoCancel(true)
            .setContentIntent(pi)
            .build()
        // The fixed tag and id replace any earlier recommendation rather than stacking them.
        manager.notify(TAG, ID, n)

        // History is written only after posting, so blocked runs leave rate limit and dedup state
        // unchanged.
        prefs.setRecPushLast(now)
        prefs.setRecPushIds(prefs.getRecPushIds() + candidate.id)

        return WorkResults.success()
    }

    /**
     * Looked up from the context on each access rather than cached.
     */
    private val nm: NotificationManager
        get() = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    companion object {
        const val CHANNEL_ID = "vyxel_recommendations"
        private const val TAG = "vyxel_recommendation"
        private const val ID = 4200
    }
}
