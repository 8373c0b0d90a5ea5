package com.renvilor.vyxelapps

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import unnamed.SearchHistoryStore
import unnamed.UpdateInfo

/**
 * The update notification on [UPDATES_CHANNEL_ID]: one notification that lists the pending
 * updates, its number the count that launchers show as the app's badge. With the settings' update
 * notifications off it posts none (and removes the last): the list itself still fills.
 */
class UpdateNotifier(context: Context) {
    private val context = context.applicationContext
    private var updates: List<UpdateInfo> = emptyList()

    /** Shows [updates] in place of the last list, without a new alert; with none it is removed. */
    fun showUpdates(updates: List<UpdateInfo>) {
        this.updates = updates
        post(alert = false)
    }

    /** Posts the list again with an alert, so the badge and the notification show a new update. */
    fun refreshBadge() = post(alert = true)

    private fun post(alert: Boolean) {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        if (updates.isEmpty() || !SearchHistoryStore(context).getSettings().notificationUpdates) {
            manager.cancel(TAG, ID)
            return
        }
        val title = if (updates.size == 1) "Update available: ${updates[0].repoName}" else "${updates.size} app updates available"
        val text = updates.joinToString(", ") { "${it.repoName} ${it.latestTag}" }
        val open = Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val notification = NotificationCompat.Builder(context, UPDATES_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setNumber(updates.size)
            .setSilent(!alert)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, ID, open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .build()
        manager.notify(TAG, ID, notification)
    }

    private companion object {
        const val TAG = "vyxel_updates"
        const val ID = 4100
    }
}
