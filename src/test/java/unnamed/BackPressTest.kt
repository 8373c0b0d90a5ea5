/*
 * Drives BackPressHandler directly, without a composable shell around it. The test holds each
 * piece of shell state in its own mutableStateOf, builds a new handler per press from the current
 * values, and then reads the states back. The handler is instrumented, so its time comes from
 * Robolectric's clock, and later() moves that clock by idling the main looper. The tests cover the
 * order in which open elements close, search filters being cleared before the page is left, and
 * the double-press exit.
 */
package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import com.renvilor.vyxelapps.AppViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The back press: the innermost open element closes first; on the home page a second press within 2 s exits. */
@RunWith(RobolectricTestRunner::class)
// instrumented, the handler reads the time from Robolectric's clock
@Config(instrumentedPackages = ["unnamed.BackPressHandler"])
class BackPressTest {
    private val viewModel = AppViewModel(RuntimeEnvironment.getApplication())
    /**
     * The handler finishes this activity on exit and shows its toasts from it.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val menuOpen = mutableStateOf(false)
    private val pendingAction = mutableStateOf<InstalledAppInfo?>(null)
    private val actionMode = mutableStateOf(false)
    private val searchVisible = mutableStateOf(false)
    private val sheetOpen = mutableStateOf(false)
    private val detailOpen = mutableStateOf(false)
    private val currentTab = mutableStateOf("MAIN")
    private val selectedRepo = mutableStateOf<GitHubRepo?>(null)
    private val multiSelect = mutableStateOf(false)
    private val navPage = mutableStateOf(MainDestination.HOME)
    private val timer = TimerState()

    /** One press, as the shell's BackHandler makes it with the state of the moment. */
    private fun back() = BackPressHandler(viewModel, viewModel.uiState, activity, menuOpen, pendingAction, actionMode,
        searchVisible, sheetOpen, detailOpen, currentTab, selectedRepo, multiSelect, navPage, timer).invoke()

    /**
     * Idling the main looper for a span also moves the Robolectric clock, which the instrumented
     * handler reads.
     */
    private fun later(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun j3_eachPressClosesOnlyTheInnermostOpenElement() {
        // Every element starts open, so each of the seven presses below has something to close.
        menuOpen.value = true
        pendingAction.value = InstalledAppInfo("org.example.alpha", "Alpha", "1.0", 1, false, false, 0, 34, 24, 0, 0)
        detailOpen.value = true
        currentTab.value = "INSTALLED_APPS"
        selectedRepo.value = GitHubRepo(id = 7, name = "notes")
        multiSelect.value = true
        navPage.value = MainDestination.TOP_CHARTS
        val seen = mutableListOf<String>()
        repeat(7) {
            back()
            seen += "${menuOpen.value} ${pendingAction.value != null} ${detailOpen.value} ${currentTab.value} ${selectedRepo.value?.id} ${multiSelect.value} ${navPage.value}"
        }
        // The closing order runs: menu, pending action, detail, tab back to MAIN, multi-select,
        // selected repo, and last the page back to HOME.
        assertEquals(listOf(
            "false true true INSTALLED_APPS 7 true TOP_CHARTS",
            "false false true INSTALLED_APPS 7 true TOP_CHARTS",
            "false false false INSTALLED_APPS 7 true TOP_CHARTS",
            "false false false MAIN 7 true TOP_CHARTS",
            "false false false MAIN 7 false TOP_CHARTS",
            "false false false MAIN null false TOP_CHARTS",
            "false false false MAIN null false HOME",
        ), seen)
        // No toast: no press reached HOME with nothing left to close.
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun onTheSearchPageAPlatformOrSubCategoryFilterIsClearedFirstAndThePageStays() {
        navPage.value = MainDestination.SEARCH
        // Each filtered state also carries the query "chess", and one press clears the filter and
        // the query together.
        for (filtered in listOf(viewModel.uiState.copy(platform = Platform.WINDOWS), viewModel.uiState.copy(selectedSubCategories = setOf("Games")))) {
            viewModel.uiState = filtered.copy(searchQuery = "chess")
            back()
            assertEquals(MainDestination.SEARCH, navPage.value)
            assertEquals(listOf(Platform.ALL, emptySet<String>(), ""), viewModel.uiState.let { listOf(it.platform, it.selectedSubCategories, it.searchQuery) })
        }
        // With no filter left, the next press leaves the search page.
        back()
        assertEquals(MainDestination.HOME, navPage.value)
    }

    @Test
    fun onTheHomePageASecondPressWithinTwoSecondsExits() {
        // Robolectric's clock starts near 0 ms, which a device's wall clock never reads
        later(60_000)
        back()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // 2,500 ms is past the 2 s window; the toast is reset first, so the next assertion sees a
        // new toast.
        later(2_500)
        ShadowToast.reset()
        back()
        // too late: the press counts as a first one again
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // 1,500 ms is within the 2 s window after the last press, so this press exits.
        later(1_500)
        back()
        assertTrue(activity.isFinishing)
    }
}
