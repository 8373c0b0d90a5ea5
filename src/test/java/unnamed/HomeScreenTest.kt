/*
 * Renders the HOME tab through PanelBinder.HomeScreen in a ComponentActivity and drives it by
 * visible text with UiDriver. showHome writes a UiState into the view model and sets the content
 * again. The handlers it passes append short strings to events, so each test checks which
 * callbacks fired and in what order, alongside view model state and intents started on the
 * activity.
 */
package unnamed

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.UiDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class HomeScreenTest {
    /**
     * Filled by the handlers in showHome; tests compare it whole, so an unexpected callback also
     * fails.
     */
    private val events = mutableListOf<String>()
    private val viewModel = AppViewModel(RuntimeEnvironment.getApplication())
    /**
     * A fresh activity per test, since JUnit creates a new instance for each test method.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * Two apps under the key games; the tests expect its heading to read Games.
     */
    private val games = HomeSection("games", listOf(GitHubRepo(id = 1, name = "Star Miner"), GitHubRepo(id = 2, name = "Tile Quest")))
    /**
     * This pin carries an APK link, unlike storeOnly.
     */
    private val pin = FeaturedPin(repo = "example-dev/pocket-notes", name = "Pocket Notes", apkUrl = "https://example.invalid/pn.apk")

    /** The HOME tab as the shell composes it, over the view model's state; handlers record what they get. */
    private fun showHome(state: UiState): UiDriver {
        viewModel.uiState = state
        activity.setContent {
            MaterialTheme {
                // Arguments are positional. Of the handlers, only profile, open, search, see all
                // and select record into events, and the rest do nothing; open and select cast
                // their argument to GitHubRepo.
                PanelBinder.HomeScreen(
                    viewModel.uiState, viewModel, { events += "profile" }, emptySet<String>(), rememberLazyListState(),
                    { events += "open ${(it as GitHubRepo).name}" }, {}, { events += "search" }, {}, {}, {},
                    { events += "see all" }, {}, emptySet<Any?>(), { events += "select ${(it as GitHubRepo).name}" },
                    currentComposer, 0,
                )
            }
        }
        // The driver is idled before it is returned, so lookups run against a settled screen.
        return UiDriver(activity).also { it.idle(600) }
    }

    @Test
    fun showsTheFeaturedPinAndTheSectionsAppsAndATapOpensTheApp() {
        val ui = showHome(UiState(featuredPins = listOf(pin), homeSections = listOf(games)))
        val shown = ui.visibleText()
        listOf("Search apps", "Pocket Notes", "Games", "Star Miner", "Tile Quest").forEach { assertTrue("$it in $shown", it in shown) }
        // Tapping an app, then the pin, then the search bar must fire open twice and search once,
        // in that order.
        ui.tap("Tile Quest")
        ui.tap("Pocket Notes")
        ui.tap("Search apps")
        assertEquals(listOf("open Tile Quest", "open Pocket Notes", "search"), events)
    }

    @Test
    fun seeAllPutsTheSectionUnderItsLabelInTheSeeAllList() {
        val ui = showHome(UiState(homeSections = listOf(games)))
        // See all fills seeAllTitle and seeAllApps on the view model and also calls its own
        // handler.
        ui.tap("See all")
        assertEquals("Games", viewModel.uiState.seeAllTitle)
        assertEquals(games.apps, viewModel.uiState.seeAllApps)
        assertEquals(listOf("see all"), events)
    }

    @Test
    fun aPinWithOnlyAStoreLinkOpensThatLinkInsteadOfTheApp() {
        val storeOnly = FeaturedPin(repo = "example-dev/trail-weather", name = "Trail Weather", storeUrl = "https://store.example/trail")
        val ui = showHome(UiState(featuredPins = listOf(storeOnly), homeSections = listOf(games)))
        ui.tap("Trail Weather")
        // A pin with storeUrl but no apkUrl starts an ACTION_VIEW intent for that link; open is
        // never called, so events stay empty.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://store.example/trail", started.dataString)
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun anErrorShowsOnlyTheTopBarAndTheErrorAndAChosenSourceShowsItsAppsInPlaceOfTheFeatured() {
        // With error set, the pin and the sections are hidden, while the top bar and the Retry
        // prompt show.
        var ui = showHome(UiState(error = "Network down", featuredPins = listOf(pin), homeSections = listOf(games)))
        var shown = ui.visibleText()
        assertTrue("Network down" in shown && "Retry" in shown && "Search apps" in shown)
        assertFalse("Pocket Notes" in shown || "Star Miner" in shown)

        val fdroid = listOf(GitHubRepo(id = 7, name = "Open Maps"))
        // Choosing FDROID with fdroidApps set shows those apps and keeps the sections, but the pin
        // is gone.
        ui = showHome(UiState(featuredPins = listOf(pin), homeSections = listOf(games), selectedSource = DistributionChannel.FDROID, fdroidApps = fdroid))
        shown = ui.visibleText()
        assertTrue("Open Maps in $shown", "Open Maps" in shown && "Star Miner" in shown)
        assertFalse("Pocket Notes" in shown)
    }

    @Test
    fun aSourceChipShowsThatSourcesAppsAndAllShowsTheHomeAgain() {
        val gitlab = listOf(GitHubRepo(id = 8, name = "Pixel Tuner"))
        var ui = showHome(UiState(featuredPins = listOf(pin), homeSections = listOf(games), gitlabApps = gitlab))
        ui.tap("GitLab")
        assertEquals(DistributionChannel.GITLAB, viewModel.uiState.selectedSource)
        // Composes again from the state the chip left behind, then taps the GitLab app it lists.
        ui = showHome(viewModel.uiState)
        ui.tap("Pixel Tuner")
        assertFalse("Pocket Notes" in ui.visibleText())
        // All sets selectedSource back to null.
        ui.tap("All")
        assertEquals(listOf("open Pixel Tuner"), events)
        assertEquals(null, viewModel.uiState.selectedSource)
    }
    @Test
    fun theAnnouncementShowsAtopTheHomeItsLinkOpensAndDismissingItRecordsIt() {
        val note = Announcement(id = "a1", active = true, title = "Maintenance", message = "Tonight", actionUrl = "https://example.invalid/n", actionLabel = "Read")
        // The seen set is cleared first, so no earlier record hides the announcement.
        viewModel.store.setSeenAnnouncements(emptySet())
        var ui = showHome(UiState(announcement = note, homeSections = listOf(games)))
        ui.tap("Read")
        assertEquals("https://example.invalid/n", shadowOf(activity).nextStartedActivity.dataString)
        // Composed again before checking that the announcement is still shown and then dismissing
        // it.
        ui = showHome(UiState(announcement = note, homeSections = listOf(games)))
        assertTrue("Maintenance" in ui.visibleText())
        ui.tap("Dismiss announcement")
        assertFalse("Maintenance" in ui.visibleText())
        // Dismissing stores the announcement's fingerprint in the seen set.
        assertEquals(setOf(note.fingerprint), viewModel.store.getSeenAnnouncements())
    }
}
