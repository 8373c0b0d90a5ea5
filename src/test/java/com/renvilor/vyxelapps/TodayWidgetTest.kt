/*
 * Places a Today widget through Robolectric's shadow AppWidgetManager, reads its TextViews back
 * from the shadow's view for that widget, and checks that TodayWidgetProvider.update fills them
 * from the picks stored through SearchHistoryStore. Before any picks are stored, the
 * app-of-the-day line shows a placeholder text.
 */
package com.renvilor.vyxelapps

import android.app.Application
import android.appwidget.AppWidgetManager
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.GitHubRepo
import unnamed.SearchHistoryStore
import unnamed.TodayPicks

/** update() pushes today's stored picks to the placed widget. */
@RunWith(RobolectricTestRunner::class)
class TodayWidgetTest {
    @Test
    fun updateShowsTodaysPicks() {
        val app: Application = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(TodayWidgetProvider::class.java, R.layout.widget_today)
        fun text(viewId: Int) = widgets.getViewFor(id).findViewById<TextView>(viewId)!!.text.toString()
        assertEquals("No picks yet", text(R.id.today_widget_app_of_the_day))

        SearchHistoryStore(app).setTodayPicks(
            TodayPicks(GitHubRepo(id = 1, name = "Orbit"), GitHubRepo(id = 2, name = "Quill"), "2026-06-10")
        )
        // update reads the stored picks itself, so they are saved first; the stored date string is
        // shown unchanged, and each name follows its label.
        TodayWidgetProvider.update(app)
        assertEquals("2026-06-10", text(R.id.today_widget_date))
        assertEquals("App of the day: Orbit", text(R.id.today_widget_app_of_the_day))
        assertEquals("Hidden gem: Quill", text(R.id.today_widget_hidden_gem))
    }
}
