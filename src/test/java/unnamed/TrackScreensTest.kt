/*
 * Drives the tracking screens and the add/manage custom repo screens through a UiDriver on a
 * Robolectric ComponentActivity, against the class-wide StubServer. Each test renders a composable
 * picked by plain mutable states, types and taps by visible text, then checks what a fresh
 * AppViewModel or SearchHistoryStore reads back. That means a change must be stored, not only
 * shown. Preferences are wiped before every test so tracked apps and repos do not carry over.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.StubServer
import com.renvilor.vyxelapps.UiDriver
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Tracked apps through their screens, as the route and tab hosts call them, against stubs/server.py. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class TrackScreensTest {
    companion object {
        /**
         * Held as a static JUnit class rule, so one stub server serves every test in the class.
         */
        @ClassRule
        @JvmField
        val stubs = StubServer()
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun clear() {
        // commit() writes synchronously, so the view model built in the test starts from empty
        // prefs.
        app.getSharedPreferences("vyxel_prefs", 0).edit().clear().commit()
    }

    private fun show(content: @androidx.compose.runtime.Composable () -> Unit): UiDriver {
        // setup() takes the activity through create, start and resume before content is set;
        // idle() then lets the first composition settle.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MaterialTheme { content() } }
        return UiDriver(activity).also { it.idle() }
    }

    @Test
    fun anAppSearchedOnGitLabIsTrackedAndANewStartReadsItBack() {
        val vm = AppViewModel(app)
        val query = mutableStateOf<Any?>("")
        val source = mutableStateOf<Any?>("GitHub")
        val trackApp = mutableStateOf<Any?>(true)
        val trackSearch = mutableStateOf<Any?>(false)
        // The lambda reads the states, so flipping trackSearch or trackApp recomposes into the
        // other screen.
        val ui = show {
            val s = vm.uiState
            if (trackSearch.value == true) {
                TrackRepoSearchScreen(source.value as String, query.value as String, s.repoSearchResults, s.isRepoSearchLoading, {},
                    RepoTrackAction(vm, query, source, trackSearch, 1), {}, StoreStateAction(vm, trackSearch, 3), currentComposer, 0)
            } else if (trackApp.value == true) {
                TrackAppScreen(TrackAppAction(vm, query, source, trackApp, trackSearch, 3), {}, currentComposer, 0)
            }
        }
        ui.type("pixel tuner")
        ui.tap("GitLab")
        ui.tap("Search")
        // Results come back from the stub server, so this blocks until the repo's text shows
        // rather than checking at once.
        ui.waitFor("example-group/pixel-tuner")
        ui.tap("Track")

        assertEquals(false, trackSearch.value)
        // A new AppViewModel loads from storage, so this shows the track was persisted.
        assertEquals(listOf("example-group/pixel-tuner"), AppViewModel(app).state.settings.trackedApps.map { it.repoFullName })
        // the release entry the track loads, finished before the next test
        val end = System.currentTimeMillis() + 15_000
        // A missing entry reads null, and null != false keeps waiting, as does a still-loading
        // one; it gives up after 15 seconds.
        while (vm.installStates[201]?.isLoadingRelease != false && System.currentTimeMillis() < end) Thread.sleep(50)
        // Runs main-looper work the load posted, so none spills into the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aRepoAddedOnTheFormIsListedKeptAndRemoved() {
        val vm = AppViewModel(app)
        val page = mutableStateOf<Any?>("ADD_REPO")
        val ui = show {
            if (page.value == "ADD_REPO") {
                // what the tab host's add callback does (RepoActionCallback's kind 0)
                BitmapConfig.AddRepoScreen({}, { vm.handleCustomRepo(it); page.value = "MANAGE_REPOS" }, currentComposer, 6)
            } else {
                BitmapConfig.ManageReposScreen(432, currentComposer, vm.uiState.customRepos, {}, {}, { vm.removeCustomRepo(it) })
            }
        }
        ui.type("Example F-Droid", "Name")
        ui.type("https://fdroid.example/repo", "Repository URL")
        ui.tap("Add")
        ui.waitFor("https://fdroid.example/repo")
        // The added repo is already in the store right after the tap.
        assertEquals(listOf("Example F-Droid"), SearchHistoryStore(app).getCustomRepos().map { it.name })

        ui.tap("Remove")
        assertEquals(emptyList<CustomRepo>(), AppViewModel(app).state.customRepos)
    }
}
