/*
 * Renders AppDetailScreen directly in a bare ComponentActivity from the view model's state and
 * install states. The test writes the release and readme after the page is up, then checks the
 * visible text through UiDriver. It taps the favourite toggle and confirms that a new view model
 * reads the favourite back. Finally it tears the activity down and drains the main looper, so no
 * pending work carries into later tests.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.UiDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The detail page shows the selected app's chosen release, and its favourite is kept across a restart. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class AppDetailScreenTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun showsTheChosenReleaseAndKeepsTheFavouriteAcrossARestart() {
        // Favourites start empty, so the final check sees only repo 42.
        app.getSharedPreferences("vyxel_prefs", 0).edit().clear().commit()
        val repo = GitHubRepo(id = 42, name = "Notes", full_name = "ada/notes", description = "Plain notes", owner = Publisher("ada"))
        val vm = AppViewModel(app)
        val shown = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = shown.get()
        activity.setContent {
            MaterialTheme {
                // The state is read inside the composable, so values written after setContent
                // reach the page.
                val s = vm.uiState
                AppDetailScreen(repo, vm.installStates[repo.id] ?: InstallState(), s.favourites.any { it.id == repo.id },
                    null, null, false, null, false, s, s.screenshots[repo.id].orEmpty(), s.readmes[repo.id],
                    {}, {}, AppCommand(vm, repo, 5), AppIntentAction(activity, repo, 3), AppCommand(vm, repo, 0), {}, {}, {}, {}, {},
                    {}, {}, {}, true, {}, false, {}, {}, {}, emptyList(), false, false, {}, {}, {}, currentComposer, 0)
            }
        }
        // the entry selectRepo fills, written once the page is up, as the loads finish after it opens
        vm.installStates[repo.id] = InstallState(release = ReleaseInfo(tagName = "v2.1", body = "Faster sync"))
        vm.state = vm.state.copy(readmes = mapOf(repo.id to "Notes keeps plain text."))
        // idle() runs the pending recomposition before anything is searched for.
        val ui = UiDriver(activity).also { it.idle() }
        for (shown in listOf("Notes", "@ada", "Plain notes", "v2.1", "Faster sync", "Notes keeps plain text.")) {
            // On failure the message lists the text that is visible, to show what the page
            // rendered instead.
            assertNotNull("$shown: ${ui.visibleText()}", ui.find(shown))
        }
        ui.tap("Add to favourites")
        assertNotNull(ui.find("Remove from favourites"))
        // A new view model reading favourite 42 shows the tap was saved to the store and not only
        // shown.
        assertEquals(listOf(42L), AppViewModel(app).uiState.favourites.map { it.id })
        shown.pause().stop().destroy()
        // let the main thread finish the view models' work, which a later test would otherwise inherit
        shadowOf(Looper.getMainLooper()).idle()
    }
}
