/*
 * Checks root-module support against the class-wide stub server: listing an organisation's
 * modules, resolving one module's latest release zip, and refusing to flash on a device without a
 * root manager. The first test uses ModuleRepository directly. The second uses AppViewModel and
 * RootModuleInstaller. The third drives MainActivity's drawer through UiDriver taps and waits. All
 * three read the same served data.
 */
package unnamed

import com.renvilor.vyxelapps.StubServer
import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.MainActivity
import com.renvilor.vyxelapps.UiDriver
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** Root modules against stubs/server.py; the device has no root manager here. */
@RunWith(RobolectricTestRunner::class)
class RootModulesTest {
    /**
     * One server serves the whole class; JUnit needs a ClassRule to be a public static field,
     * which JvmField on the companion property gives.
     */
    companion object {
        @ClassRule
        @JvmField
        val stubs = StubServer()
    }

    @Test
    fun j24_theOrganisationsModulesAreListedMostStarsFirstAndAModuleGetsItsLatestZip() = runBlocking {
        val repo = ModuleRepository(DistributionChannel.MODULE, "", RepoFormat.GITHUB_ORG, org = "Magisk-Modules-Alt-Repo") { "" }
        val modules = repo.loadModules()
        // Ids carry the channel name as a prefix, and the order follows ratings from high to low:
        // 210 comes before 95.
        assertEquals(listOf("MODULE:volume-steps", "MODULE:quiet-boot"), modules.map { it.id })
        assertEquals(listOf(210, 95), modules.map { it.ratings })
        assertEquals("Zygisk module that mutes the boot sound", modules[1].tagline)
        // The listing alone gives no download URL.
        assertNull(modules[1].downloadUrl)

        // enrich fetches one module's latest release, which adds its version and the zip URL.
        val quietBoot = repo.enrich(modules[1])
        assertEquals("1.1", quietBoot.version)
        // The URL follows the pattern
        // /<module>/releases/download/v<version>/<module>-<version>.zip.
        assertTrue(quietBoot.downloadUrl!!.endsWith("/Magisk-Modules-Alt-Repo/quiet-boot/releases/download/v1.1/quiet-boot-1.1.zip"))
    }

    @Test
    fun j24_anInstallOnADeviceWithoutRootSaysSoAndFlashesNothing() = runBlocking {
        val vm = AppViewModel(RuntimeEnvironment.getApplication())
        // The zip URL is handed over directly. The view model must still refuse it with two log
        // lines and leave done false.
        vm.moduleInstallAction(GitHubRepo(name = "quiet-boot", apkUrl = "https://github.com/Magisk-Modules-Alt-Repo/quiet-boot/releases/download/v1.1/quiet-boot-1.1.zip"))
        val install = vm.uiState.moduleInstall!!
        assertEquals(listOf("No root manager found on this device.", "Magisk, KernelSU or APatch is needed to flash a module."), install.logLines)
        assertFalse(install.done)

        // the installer itself builds no command without a known root manager
        val lines = mutableListOf<String>()
        // With UnknownRootManager, install() returns false and reports a single line through the
        // lines::add callback.
        assertFalse(RootModuleInstaller(UnknownRootManager, File("m.zip"), lines::add).install())
        assertEquals(listOf("No supported root manager found."), lines)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun j24_drawerModulesListsTheModulesASearchNarrowsThemAndATapSaysThereIsNoRoot() {
        // The full activity runs under native graphics so the Compose drawer can be found and
        // tapped by its labels.
        val ui = UiDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        ui.tap("Open menu")
        ui.tap("Modules")
        // waitFor lets the asynchronous module load, and then the enrichment that adds "1.1",
        // finish before any check.
        ui.waitFor("2 modules")
        ui.waitFor("1.1")
        assertTrue(ui.visibleText().containsAll(listOf("Volume-steps", "3", "Quiet-boot", "1.1")))
        // Typing a query cuts the count from 2 to 1 and drops Volume-steps.
        ui.type("quiet")
        ui.waitFor("1 modules")
        assertFalse(ui.visibleText().contains("Volume-steps"))
        // Tapping a module leads to the same no-root message as the view model test.
        ui.tap("Quiet-boot")
        ui.waitFor("No root manager found on this device.")
    }
}
