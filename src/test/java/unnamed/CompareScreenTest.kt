/*
 * Composes CompareScreen in a bare ComponentActivity, with the view model's uiState feeding it and
 * the select and search callbacks wired back to the view model. The test then drives the screen by
 * its visible text through UiDriver.
 */
package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.UiDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The second app is searched among the loaded apps, picked, and both apps' fields show side by side. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class CompareScreenTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun aCandidateFoundByNameIsComparedFieldByField() {
        val notes = GitHubRepo(101, "Pocket Notes", "example-dev/pocket-notes", stargazers_count = 1520, owner = Publisher("example-dev"), language = "Kotlin")
        val weather = GitHubRepo(102, "Trail Weather", "example-dev/trail-weather", stargazers_count = 640, owner = Publisher("example-dev"))
        val vm = AppViewModel(app)
        // Seeds the loaded apps that searchCompareCandidates can find.
        vm.state = vm.state.copy(trendingApps = listOf(notes, weather))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MaterialTheme {
                val s = vm.uiState
                // The first argument is the app being compared against; the last callback does
                // nothing.
                CompareScreen(notes, s.compareApp, s.compareCandidates, { vm.selectCompareApp(it) }, { vm.searchCompareCandidates(it) }, {})
            }
        }
        val ui = UiDriver(activity).also { it.idle() }
        // Typing "trail" must find weather by name, and tapping its full name selects it through
        // selectCompareApp.
        ui.type("trail")
        ui.tap("example-dev/trail-weather")

        assertEquals(weather, vm.state.compareApp)
        // 1520 and 640 are the two star counts, and Kotlin is the only language set; each failure
        // message includes all visible text.
        for (shown in listOf("1520", "640", "Kotlin")) assertNotNull("$shown: ${ui.visibleText()}", ui.find(shown))
        // a field one app lacks shows a dash
        assertEquals(Triple("Language", "Kotlin", "—"), compareRows(notes, weather).single { it.first == "Language" })
    }
}
