/*
 * Drives the Compose settings screen in a bare ComponentActivity and checks three things: taps
 * reach the stored settings, the GitHub token is stored apart from the settings blob and takes
 * effect at once, and export and import pass through the document picker. showSettings composes
 * BitmapConfig.SettingsScreen on the view model's state with a SettingsCallback, so a change
 * travels from the screen through the callback and the view model into SearchHistoryStore. Each
 * test starts with vyxel_prefs and the crash reporter's preferences cleared.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.UiDriver
import com.renvilor.vyxelapps.crash.CrashReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import kotlin.math.abs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The settings screen shows the stored settings and keeps a change across a restart. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class SettingsScreenTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Set by showSettings and read by pick, which needs the activity that started the picker.
     */
    private lateinit var activity: ComponentActivity

    @Before
    fun clear() {
        // Both stores are cleared before each test, so a value saved by one test cannot satisfy
        // the next one's checks.
        app.getSharedPreferences("vyxel_prefs", 0).edit().clear().commit()
        CrashReporter.getPreferences(app).edit().clear().commit()
    }

    /** The screen as the shell calls it, on the view model's settings, saving through SettingsCallback. */
    private fun showSettings(vm: AppViewModel): UiDriver {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MaterialTheme {
                val s = vm.uiState
                // Handlers these tests don't use are empty lambdas; setting changes go through
                // SettingsCallback(vm).
                BitmapConfig.SettingsScreen(s.settings, vm, s.accentColor, CustomThemeData(), s.customRepos, {}, SettingsCallback(vm), {},
                    {}, {}, {}, {}, s.hiddenPackages, {}, s.ownedSkus, {}, {}, currentComposer, 0)
            }
        }
        // idle lets the first composition finish before the tests look up nodes.
        return UiDriver(activity).also { it.idle() }
    }

    /** Taps the switch beside [title] (in a row whose only tap target is its switch). */
    private fun UiDriver.tapSwitchBeside(title: String) {
        // The title row offers no other tap target, so the switch is chosen by height: the
        // Switch-role node whose top lies closest to the title's top.
        val top = find(title)!!.boundsInRoot.top
        val switch = nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch }
            .minBy { abs(it.boundsInRoot.top - top) }
        // The switch's click action is invoked directly, then idle lets the change settle before
        // the next step.
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun aToggledSettingIsSavedAndANewStartReadsItBack() {
        val ui = showSettings(AppViewModel(app))
        ui.tap("Crash reports")
        ui.tap("Show pre-releases")
        ui.tap("Recommendation suggestions")
        ui.tap("Cyberpunk")
        // Neon Effects ends up saved as off, and choosing Dune afterwards does not undo it.
        ui.tapSwitchBeside("Neon Effects")
        ui.tap("Dune")
        // The silent-install switch is turned on before Root is picked as the pinned method.
        ui.tapSwitchBeside("Install without asking")
        ui.tap("Root (superuser)")
        ui.tap("Default")
        ui.tap("Serif")
        // A new store reads straight from preferences, so these checks see what was written and
        // not the view model's memory.
        val saved = SearchHistoryStore(app).getSettings()
        assertTrue(saved.crashReportingEnabled)
        assertTrue(saved.showPreReleases)
        assertTrue(saved.notificationRecommendations)
        assertEquals("dune", saved.themeMode)
        assertFalse(saved.cyberpunkEffects)
        assertTrue(saved.silentInstallEnabled)
        assertEquals("Root", saved.silentInstallPinned)
        assertEquals("Serif", saved.fontName)
        // the other values are kept as they were
        assertTrue(saved.notificationUpdates)
        assertFalse(saved.amoledBlack)
        // The crash-report choice also reaches CrashReporter's own preferences.
        assertTrue(CrashReporter.isEnabled(app))
        // a new start (a new view model) shows the saved settings
        assertEquals("dune", AppViewModel(app).uiState.settings.themeMode)
        // the new view model wrote its state: let Compose apply it here, not in the next test
        ui.idle()
    }

    @Test
    fun theGitHubTokenTypedOnTheScreenIsSavedTrimmedAndKeptOutOfTheSettingsBlob() {
        val ui = showSettings(AppViewModel(app))
        ui.tap("GitHub token")
        // The token is typed with spaces around it into the field labelled Token; the stored value
        // must be trimmed.
        ui.type("  ghp_secret1  ", "Token")
        ui.tap("Save")
        assertEquals("ghp_secret1", SearchHistoryStore(app).getSettings().githubToken)
        // The raw settings blob must not contain the token, though getSettings still returns it.
        assertFalse(app.getSharedPreferences("vyxel_prefs", 0).getString("settings", "")!!.contains("ghp_secret1"))
        // Saving closes the token field.
        assertTrue(ui.find("Token") == null)
        // sent from the next request on, without a restart
        assertEquals("ghp_secret1", GitHubClient.getAuthToken())
        // The client's token is global, so it is reset for the tests that follow.
        GitHubClient.setAuthToken("")
    }

    /** Plays the system document picker: the user picks [file]. */
    private fun UiDriver.pick(file: File) {
        // Robolectric records the activity started for a result. Answering its intent with
        // RESULT_OK and the file's URI plays the user's pick.
        val shadow = shadowOf(activity)
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
    }

    @Test
    fun exportAndImportGoThroughTheDocumentPickerAndAFileThatIsNotABackupIsRefused() {
        // One favourite is stored so the export has something to round-trip.
        SearchHistoryStore(app).setFavourites(listOf(GitHubRepo(id = 3, name = "Orbit", full_name = "o/orbit", source = DistributionChannel.GITHUB)))
        val ui = showSettings(AppViewModel(app))
        val file = File(app.filesDir, "picked.json")
        ui.tap("Export app list")
        ui.pick(file)
        // Preferences are cleared between export and import, so the favourite can only come back
        // from the file.
        app.getSharedPreferences("vyxel_prefs", 0).edit().clear().commit()
        ui.tap("Import app list")
        ui.pick(file)
        assertEquals(listOf(3L), SearchHistoryStore(app).getFavourites().map { it.id })
        // A JSON object holding just an empty favourites list is not accepted as a backup; the
        // refusal shows as a toast.
        file.writeText("{\"favourites\": []}")
        ui.tap("Import app list")
        ui.pick(file)
        assertEquals(BackupFile.NOT_A_BACKUP, ShadowToast.getTextOfLatestToast())
    }
}
