/*
 * Fills the home-screen widget from the picks the store has saved. The system's periodic onUpdate
 * and the explicit update call both build the same RemoteViews through views, which reads
 * SearchHistoryStore again on each call, so a widget shows whatever picks were last stored.
 */
package com.renvilor.vyxelapps

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import unnamed.SearchHistoryStore

/** The home-screen widget: today's picks as the store keeps them (SearchHistoryStore.getTodayPicks). */
class TodayWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, manager: AppWidgetManager, appWidgetIds: IntArray) {
        // One RemoteViews is applied to every id the system passes, so all placed widgets show the
        // same picks.
        manager.updateAppWidget(appWidgetIds, views(context))
    }

    companion object {
        /** Pushes the current picks to every placed widget (called after an update check). */
        fun update(context: Context) {
            // Without a widget manager there is nothing to update, and the call returns quietly.
            val manager = AppWidgetManager.getInstance(context) ?: return
            val ids = manager.getAppWidgetIds(ComponentName(context, TodayWidgetProvider::class.java))
            // With no widget placed, the views are not built and the store is not read.
            if (ids.isNotEmpty()) manager.updateAppWidget(ids, views(context))
        }

        private fun views(context: Context): RemoteViews {
            val picks = SearchHistoryStore(context).getTodayPicks()
            val views = RemoteViews(context.packageName, R.layout.widget_today)
            // A blank date leaves the layout's own date text as it is.
            if (picks.date.isNotBlank()) views.setTextViewText(R.id.today_widget_date, picks.date)
            // Without an app of the day, the widget shows the none text in its place.
            views.setTextViewText(
                R.id.today_widget_app_of_the_day,
                picks.appOfTheDay?.let { context.getString(R.string.today_widget_app_of_the_day, it.name) }
                    ?: context.getString(R.string.today_widget_none),
            )
            // A missing hidden gem sets empty text, so a name shown earlier does not stay.
            views.setTextViewText(
                R.id.today_widget_hidden_gem,
                picks.hiddenGem?.let { context.getString(R.string.today_widget_hidden_gem, it.name) } ?: "",
            )
            // A tap opens the store.
            val open = Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Request code 0 with FLAG_UPDATE_CURRENT gives every widget the same PendingIntent,
            // which is updated in place.
            views.setOnClickPendingIntent(
                R.id.today_widget_root,
                PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT),
            )
            return views
        }
    }
}
