/*
 * Drives the installed-apps list and detail screens in a Robolectric activity with Compose through
 * UiDriver, checking what they show and which intents they start. install registers a package with
 * a launcher activity and an optional installer. showInstalledTab composes a small shell that
 * switches between list and detail on a remembered selection, and records the detail's action
 * callback in actions. Screens are read as one flat list of semantics text, so a value is found
 * right after its label. The hide test also reads the settings DataStore file and builds a second
 * activity to check that the hidden set survives.
 */
package unnamed

import android.app.AppOpsManager
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.storage.StorageManager
import android.provider.Settings
import android.text.format.Formatter
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.UiDriver
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController

/** The installed apps: the device's apps as the list and the detail show them, and their actions. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class InstalledTabTest {
    private val app = RuntimeEnvironment.getApplication()
    private val pm = app.packageManager
    /**
     * Filled by the detail screen's third callback; the uninstall step expects the package name
     * here, once.
     */
    private val actions = mutableListOf<String>()

    private fun install(pkg: String, label: String, version: String, installer: String? = null) {
        // storageUuid is the default volume, the same one the usage test registers its
        // StorageStats under.
        val info = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label; flags = ApplicationInfo.FLAG_INSTALLED; storageUuid = StorageManager.UUID_DEFAULT }
        shadowOf(pm).installPackage(PackageInfo().apply { packageName = pkg; versionName = version; applicationInfo = info })
        if (installer != null) shadowOf(pm).setInstallSourceInfo(pkg, installer, installer)
        // A main activity with a MAIN/LAUNCHER filter gives the package a launch intent, which the
        // detail's Open button is expected to start.
        val main = ComponentName(pkg, "$pkg.Main")
        shadowOf(pm).addActivityIfNotPresent(main)
        shadowOf(pm).addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /**
     * The controller of the activity composed last, kept so the next showInstalledTab can close it
     * before building a new one.
     */
    private var shown: ActivityController<ComponentActivity>? = null

    /** The list, and the detail of the app it opens, as the shell shows them; the one shown before is closed. */
    private fun showInstalledTab(): Pair<ComponentActivity, UiDriver> {
        // Null on the first call, so nothing is closed; otherwise the old activity is paused,
        // stopped and destroyed in lifecycle order.
        shown?.pause()?.stop()?.destroy()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { shown = it }.get()
        activity.setContent {
            MaterialTheme {
                var open by remember { mutableStateOf<InstalledAppInfo?>(null) }
                // Copied into a local val so it can be smart cast to non-null, because a delegated
                // var like open cannot be.
                val shown = open
                if (shown == null) InstalledAppListScreen({}, { open = it })
                else InstalledAppDetailScreen(shown, { open = null }, { actions += it })
            }
        }
        // idle lets the first composition settle before any lookup.
        return activity to UiDriver(activity).also { it.idle() }
    }

    /**
     * Collects every node's Text semantics in node order. Tests rely on a value appearing right
     * after its label, for example texts[indexOf("Launches") + 1].
     */
    private fun UiDriver.texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    @Test
    fun j15_theListShowsTheDevicesAppsWithTheirStoreAndTheDetailOpensUninstallsAndHides() {
        install("com.android.vending", "Play Store", "40")
        install("org.example.beta", "beta", "2.0", installer = "org.example.files")
        install("org.example.alpha", "Alpha", "1.0", installer = "com.android.vending")
        val (activity, ui) = showInstalledTab()
        // Waits until Alpha is on screen before the texts are read.
        ui.waitFor("Alpha")
        // by label ignoring case; only a store counts as where an app came from
        val texts = ui.texts()
        assertEquals(listOf("Alpha", "beta"), texts.filter { it == "Alpha" || it == "beta" })
        // The entry after each label is its subtitle. Alpha was installed by com.android.vending,
        // so it shows its version and that package's label. beta was installed by
        // org.example.files, which does not count as a store, so it shows only its version.
        assertEquals(listOf("1.0 \u00b7 Play Store", "2.0"), listOf("Alpha", "beta").map { texts[texts.indexOf(it) + 1] })

        ui.tap("Alpha")
        assertNotNull(ui.find("Installed by"))
        ui.tap("Open")
        assertEquals(ComponentName("org.example.alpha", "org.example.alpha.Main"), shadowOf(activity).nextStartedActivity.component)
        // Uninstall is tapped twice. The intent checked next must be ACTION_DELETE with a package:
        // URI for Alpha.
        ui.tap("Uninstall")
        ui.tap("Uninstall")
        val delete = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE to "package:org.example.alpha", delete.action to delete.dataString)
        assertEquals(listOf("org.example.alpha"), actions)

        // hidden, it leaves the list until it is unhidden, also after a restart (a new view model
        // reads the settings DataStore's file)
        ui.tap("Hide")
        // Hiding has taken effect once the button reads Unhide.
        ui.waitFor("Unhide")
        // Reading the DataStore file as ISO_8859_1 maps each byte to one char. This lets the ASCII
        // package name be found inside the protobuf bytes without a decode error.
        val stored = File(AppViewModel.appContext(ViewModelProvider(activity)[AppViewModel::class.java]).filesDir, "datastore/vyxel_settings.preferences_pb")
        assertTrue(String(stored.readBytes(), Charsets.ISO_8859_1).contains("org.example.alpha"))
        // A new activity has a new ViewModelStore, so the view model fetched here is a new
        // instance that must load the hidden set from the file.
        val (restarted, ui2) = showInstalledTab()
        val viewModel = ViewModelProvider(restarted)[AppViewModel::class.java]
        // Polls until the hidden set has loaded, so Alpha's absence is only checked after that.
        ui2.until { viewModel.uiState.hiddenPackages == setOf("org.example.alpha") }
        ui2.waitFor("beta")
        assertNull(ui2.find("Alpha"))
        // Unhiding through the store, not the UI, must still bring Alpha back to the list.
        runBlocking { viewModel.packageStore.setHidden("org.example.alpha", false) }
        ui2.waitFor("Alpha")
    }

    /**
     * Calls done repeatedly, idling the UI 100 ms between calls, and fails with "timed out" after
     * 10 seconds.
     */
    private fun UiDriver.until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) { check(System.currentTimeMillis() < end) { "timed out" }; idle(100) }
    }

    @Test
    fun usageFiguresNeedUsageAccessWhichTheDetailAsksFor() {
        install("org.example.alpha", "Alpha", "1.0")
        // the storage figures the system holds for it
        val storage = app.getSystemService(StorageStatsManager::class.java)
        // Code 5 MB, data 2 MB and cache 1 MB, so the detail's Total is expected to be their sum,
        // 8 MB. Each figure is formatted as Formatter.formatShortFileSize formats it.
        shadowOf(storage).addStorageStats(StorageManager.UUID_DEFAULT, "org.example.alpha", android.os.Process.myUserHandle(),
            StorageStats().apply { codeBytes = 5_000_000; dataBytes = 2_000_000; cacheBytes = 1_000_000 })
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        fun usageAccess(mode: Int) = shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.packageName, mode)
        usageAccess(AppOpsManager.MODE_DEFAULT)
        // Declared var so both can be replaced by the screen built after access is granted.
        var (activity, ui) = showInstalledTab()
        ui.tap("Alpha")
        // Under MODE_DEFAULT the detail shows this notice and a grant button instead of the usage
        // rows.
        assertNotNull(ui.find("Usage access is off, so this app's screen time, launches and network use cannot be read."))
        assertNull(ui.find("Launches"))
        ui.tap("Grant usage access")
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        usageAccess(AppOpsManager.MODE_ALLOWED)
        val usm = app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val now = System.currentTimeMillis()
        // Three resumes in the last three seconds, so Launches must read 3 on a screen built after
        // the grant and the events.
        repeat(3) { shadowOf(usm).addEvent("org.example.alpha", now - 1000L * (it + 1), UsageEvents.Event.ACTIVITY_RESUMED) }
        showInstalledTab().also { activity = it.first; ui = it.second }
        ui.tap("Alpha")
        ui.waitFor("Launches")
        assertNull(ui.find("Grant usage access"))
        val texts = ui.texts()
        assertEquals("3", texts[texts.indexOf("Launches") + 1])
        assertEquals(listOf(5_000_000L, 2_000_000L, 1_000_000L, 8_000_000L).map { Formatter.formatShortFileSize(app, it) },
            listOf("App", "Data", "Cache", "Total").map { texts[texts.indexOf(it) + 1] })
    }
}
