/*
 * Starts MainActivity under Robolectric with native graphics and the shared stub server, and
 * drives its Compose UI through UiDriver by visible text. Each test builds its own activity with
 * setup(), taps, types or presses back, then checks semantics nodes, the visible text or whether
 * the activity is finishing. The cases cover the bottom tabs, the drawer, a detail page reached
 * from search, from a more-by list and from a notification intent, the keyboard's search action
 * and a name that outlives a restart.
 */
package com.renvilor.vyxelapps

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    companion object {
        @ClassRule
        @JvmField
        val stubs = StubServer()
    }

    @Test
    fun launcherStartShowsHomeAndTabsSwitch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val ui = UiDriver(activity)
        ui.idle()
        val tabLabels = MainActivity.tabs.map { it.labelOf(unnamed.NavStrings()) }
        // Other nodes can be selected too, so only a selected node whose joined text is one of the
        // tab labels counts, and single() fails if none or several match.
        fun selectedTab() = ui.nodes().filter { it.config.getOrNull(SemanticsProperties.Selected) == true }
            .map { it.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { t -> t.text } }
            .single { it in tabLabels }
        assertEquals("Home", selectedTab())
        ui.tap("Search")
        assertEquals("Search", selectedTab())
        assertTrue("the search tab shows its screen", ui.visibleText().contains("Search apps"))
        // a request for notification permission went out at start (API 33 and later)
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(activity).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun drawerDestinationOpensOverTheTabsAndBackReturns() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val ui = UiDriver(activity)
        ui.tap("Open menu")
        ui.tap("Library")
        ui.idle(500)
        // The first five texts in node order must be the Library screen's own, so no tab label
        // comes before them.
        assertEquals(listOf("Library", "Back", "Installed", "Updates", "Wishlist"), ui.visibleText().take(5))
        ui.back()
        ui.idle(500)
        assertTrue(ui.visibleText().containsAll(listOf("Search apps", "Open menu", "Home")))
    }

    @Test
    fun aStartWithTheSavedStateOfAKilledProcessLoadsTheHomeFeed() {
        // the process is gone, so the view model is new though the activity gets its saved state
        val ui = UiDriver(Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get())
        // This passes only if the home feed is loaded from the stubs although setup got a
        // saved-state Bundle.
        ui.waitFor("pocket-notes")
    }

    @Test
    fun anAppOpenedFromTheSearchTabShowsItsPageAndBackReturnsToTheResults() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val ui = UiDriver(activity)
        ui.tap("Search")
        ui.type("android")
        ui.waitFor("pixel-tuner")
        ui.tap("pixel-tuner")
        ui.waitFor("Share")
        // "Share" marks the detail page, and the missing "Top charts" label shows the tabs are
        // gone.
        assertNull("the route DETAIL shows without the tabs", ui.find("Top charts"))
        ui.back()
        ui.idle(500)
        assertTrue(ui.visibleText().containsAll(listOf("Filters", "pixel-tuner", "Top charts")))
    }

    @Test
    fun anAppOpenedFromAMoreByListShowsItsPageAndBackShowsTheListAgain() {
        val ui = UiDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        ui.waitFor("pocket-notes")
        ui.tap("pocket-notes")
        ui.waitFor("v1.2.0")
        ui.tap("More by example-dev")
        ui.tap("trail-weather")
        ui.waitFor("v2.0.1")
        ui.back()
        ui.waitFor("pocket-notes")
        // After back, trail-weather's page is gone: its version no longer shows while pocket-notes
        // does.
        assertNull(ui.find("v2.0.1"))
    }

    @Test
    fun theKeyboardsSearchActionSearchesForTheQueryInTheField() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val ui = UiDriver(activity)
        ui.tap("Search")
        // the field holds a query that no search ran for
        activity.viewModel.updateState(activity.viewModel.uiState.copy(searchQuery = "android"))
        ui.idle(500)
        // Setting the query through the view model fills the field without running a search, so no
        // result shows yet.
        assertNull(ui.find("pixel-tuner"))
        // The search field is taken to be the only node with an IME action, and invoking that
        // action stands for the keyboard's search key.
        ui.nodes().single { SemanticsActions.OnImeAction in it.config }.config[SemanticsActions.OnImeAction].action!!()
        ui.waitFor("pixel-tuner")
    }

    @Test
    fun backFromATabReturnsHomeAndTwoBacksOnHomeFinish() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val ui = UiDriver(activity)
        ui.tap("Installed")
        ui.back()
        assertTrue(ui.visibleText().contains("Search apps"))
        // On Home the first back does not finish the activity, and the second one does.
        ui.back()
        assertEquals(false, activity.isFinishing)
        ui.back()
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun theNameSavedOnTheAccountTabShowsInTheDrawerHeaderAfterARestart() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        UiDriver(first.get()).run { tap("Account"); tap("Edit"); type("Ada Lovelace", "Name"); tap("Save") }
        // The first activity is destroyed before the second is built, so the header's name has to
        // come from what Save stored and not from the first screen.
        first.pause().stop().destroy()

        val ui = UiDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        ui.tap("Open menu")
        assertTrue(ui.visibleText().toString(), ui.visibleText().contains("Ada Lovelace"))
    }

    @Test
    @Config(qualifiers = "h1600dp") // the Play rows show below the announcement
    fun aNotificationsOpenRepoIdOpensThatAppsPage() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val ui = UiDriver(controller.get())
        ui.waitFor("Pulse Music Player")
        // The id is taken from the view model's catalogue so that the intent names an app the feed
        // really holds.
        val app = controller.get().viewModel.uiState.playCatalogApps.first { it.name == "Pulse Music Player" }
        // newIntent hands the intent to the running activity; openRepoId is the same extra that
        // RecommendationJobTest finds on a recommendation notification's tap intent.
        controller.newIntent(Intent(controller.get(), MainActivity::class.java).putExtra("openRepoId", app.id))
        ui.waitFor("Share")
        assertNull("the route DETAIL shows without the tabs", ui.find("Top charts"))
    }
}
