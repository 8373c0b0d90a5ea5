/*
 * Drives AppViewModel against the stub server that the class rule starts, opening GitHub, GitLab,
 * F-Droid and IzzyOnDroid apps the way a tap does. It then checks the install-state entry and the
 * readme, screenshot, translation and hidden-package parts of the view model's state. The open
 * helper clears a repository's cached entries, selects it, and polls from the test thread until
 * both are back. The until helper instead idles the main looper between polls. Each test builds
 * its own view model from the Robolectric application.
 */
package com.renvilor.vyxelapps

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppCommand
import unnamed.DispatchingCallback
import unnamed.DistributionChannel
import unnamed.GitHubRepo
import unnamed.AppListRefresher
import unnamed.InstallState
import unnamed.MetadataManagerHolder
import unnamed.MoreByAppsAction

/** The detail page's data against stubs/server.py: release, notes, README and screenshots. */
@RunWith(RobolectricTestRunner::class)
class AppDetailTest {
    companion object {
        /**
         * A class rule, so one stub server serves every test of this class instead of one per
         * test.
         */
        @ClassRule
        @JvmField
        val stubs = StubServer()
    }

    /** Opens [repo] as a tap does and waits for its release entry and its screenshots. */
    private fun AppViewModel.open(repo: GitHubRepo): InstallState {
        // Dropping the repository's screenshots and install entry first means the wait below can
        // only end on values this open loads. Otherwise a stale result could end it, for example
        // the second open of notes after pre-releases are switched on.
        state = state.copy(screenshots = state.screenshots - repo.id)
        installStates.remove(repo.id)
        selectRepo(repo)
        // Polls every 50 ms for at most 15 seconds; unlike until, it never idles the main looper
        // between polls.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            val entry = installStates[repo.id]
            // The key check passes even for an empty screenshot list, so loading counts as done
            // once the id is present at all.
            if (entry != null && !entry.isLoadingRelease && repo.id in state.screenshots) return entry
            Thread.sleep(50)
        }
        throw AssertionError("detail of ${repo.name} did not load")
    }

    /**
     * Fails with what as its message after 10 seconds; it idles the main looper on each round so
     * that work posted there runs before done is checked again.
     */
    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError(what)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun detailOfAGitHubGitLabAndFdroidAppShowsTheNewestReleaseItsNotesReadmeAndScreenshots() {
        val vm = AppViewModel(RuntimeEnvironment.getApplication())
        // The stub search for "pocket notes" must return exactly one repository; single throws on
        // none or several.
        val notes = runBlocking { RetrofitClient.service.searchRepos("pocket notes").items.single() }

        // the newest release is a pre-release: the one before it is shown until the setting is on
        var entry = vm.open(notes)
        // With showPreReleases off, the expected release is v1.2.0, the one before the newer
        // pre-release.
        assertEquals("v1.2.0", entry.release?.tagName)
        assertEquals("Tags can now be renamed.", entry.release?.body)
        assertEquals("pocket-notes-1.2.0.apk", entry.apkAsset?.name)
        assertNotNull(entry.trustScore)
        assertTrue(vm.state.readmes[notes.id]!!.startsWith("Pocket Notes"))
        val raw = "https://raw.githubusercontent.com/example-dev/pocket-notes/HEAD/screenshots"
        assertEquals(listOf("$raw/1.png", "$raw/2.png"), vm.state.screenshots[notes.id])
        // The reopen reads a freshly loaded entry, because open removes the previous one first.
        vm.state = vm.state.copy(settings = vm.state.settings.copy(showPreReleases = true))
        assertEquals("v1.3.0-beta1", vm.open(notes).release?.tagName)

        // A GitLab repository built by hand with id 201 rather than taken from a search.
        val tuner = GitHubRepo(201, "pixel-tuner", "example-group/pixel-tuner", source = DistributionChannel.GITLAB)
        entry = vm.open(tuner)
        assertEquals("v0.9.2" to "Faster export.", entry.release?.tagName to entry.release?.body)
        assertEquals("pixel-tuner-0.9.2.apk", entry.apkAsset?.name)
        assertTrue(vm.state.readmes[tuner.id]!!.startsWith("Pixel Tuner"))
        val gl = "https://gitlab.com/example-group/pixel-tuner/-/raw/HEAD/screenshots"
        assertEquals(listOf("$gl/1.png", "$gl/2.png"), vm.state.screenshots[tuner.id])

        // an F-Droid app as the catalogue lists it: its current version and APK
        val calc = GitHubRepo(
            401, "Tiny Calculator", "org.example.tinycalc", source = DistributionChannel.FDROID,
            apkUrl = "https://f-droid.org/repo/org.example.tinycalc_21.apk", cdnVersion = "2.1", packageId = "org.example.tinycalc",
        )
        // For this F-Droid app, the release tag is expected to be its cdnVersion, and the APK
        // asset's download URL is expected to be its apkUrl.
        entry = vm.open(calc)
        assertEquals("2.1", entry.release?.tagName)
        assertEquals(calc.apkUrl, entry.apkAsset?.browser_download_url)
        val shots = "https://f-droid.org/repo/org.example.tinycalc/en-US/phoneScreenshots"
        assertEquals(listOf("$shots/1.png", "$shots/2.png"), vm.state.screenshots[calc.id])
        // one whose source repository's README has images shows those instead (ScreenshotLoadLambda)
        val sourced = calc.copy(id = 402, sourceCodeUrl = "https://github.com/example-dev/pocket-notes")
        vm.open(sourced)
        assertEquals(listOf("$raw/1.png", "$raw/2.png"), vm.state.screenshots[sourced.id])
    }

    @Test
    fun aFeaturedPinsPageListsItsRepositorysRelease() {
        val vm = AppViewModel(RuntimeEnvironment.getApplication())
        // The suspend startHomeFeed runs to completion before featuredPins is read; first() throws
        // if the feed has no pins.
        runBlocking { vm.startHomeFeed() }
        val notes = vm.uiState.featuredPins.first().toAppItem()
        assertEquals("v1.2.0", vm.open(notes).release?.tagName)
    }

    @Test
    fun moreByTheOwnerOfAFeaturedPinListsTheOwnersLoadedApps() {
        val vm = AppViewModel(RuntimeEnvironment.getApplication())
        runBlocking { vm.startHomeFeed() }
        val notes = vm.uiState.featuredPins.first().toAppItem()
        // The action runs directly, without the UI. containsAll allows other apps of the owner
        // besides the two named.
        MoreByAppsAction(vm, notes, mutableStateOf<Any?>(null), 0).invoke()
        assertEquals("More by example-dev", vm.uiState.seeAllTitle)
        assertTrue(vm.uiState.seeAllApps.map { it.name }.containsAll(listOf("pocket-notes", "trail-weather")))
    }

    @Test
    fun anIzzyOnDroidAppOfTheSourceListShowsItsRepositorysRelease() {
        val vm = AppViewModel(RuntimeEnvironment.getApplication())
        // The "izzy" source list must hold exactly one app.
        val meter = runBlocking { AppListRefresher.loadApkFiles(MetadataManagerHolder.getClient(), "izzy", false) }.single()
        assertEquals("1.8.0", vm.open(meter).release?.tagName)
    }

    @Test
    fun translateAsksTheServiceForTheDescriptionReadmeAndReleaseNotesInTheLanguageSetting() {
        val vm = AppViewModel(RuntimeEnvironment.getApplication())
        val notes = runBlocking { RetrofitClient.service.searchRepos("pocket notes").items.single() }
        vm.open(notes)
        AppCommand(vm, notes, 3).invoke()
        // The description and README are asserted only after until sees the translated README;
        // each is expected with an "[en] " prefix.
        until("the README was not translated") { notes.id in vm.state.translatedReadmes }
        assertEquals("[en] ${notes.description}", vm.state.translatedDescriptions[notes.id])
        assertTrue(vm.state.translatedReadmes[notes.id]!!.startsWith("[en] Pocket Notes"))

        // the release notes' switch: on, the shown release's notes translated; off, the original
        DispatchingCallback(vm, notes, 3).invoke(true)
        // The wait ends on the flag being false, not merely absent, so the translation has started
        // and finished.
        until("the notes were not translated") { vm.state.isTranslatingRelease[notes.id] == false }
        assertEquals("[en] Tags can now be renamed.", vm.state.translatedReleaseBodies[notes.id])
        DispatchingCallback(vm, notes, 3).invoke(false)
        // Switching off is asserted straight away without until, so invoke(false) must already
        // have cleared the translated notes.
        assertNull(vm.state.translatedReleaseBodies[notes.id])
    }

    @Test
    fun hideOnAnAppOfASourceListHidesItsPackageUntilItIsUnhidden() {
        val vm = AppViewModel(RuntimeEnvironment.getApplication())
        val calc = runBlocking { AppListRefresher.loadApkFiles(MetadataManagerHolder.getClient(), "fdroid", false) }
            .single { it.name == "Tiny Calculator" }
        DispatchingCallback(vm, calc, 0).invoke(true)
        // The whole set is compared, so hiding must add exactly this package id and nothing else.
        until("the app was not hidden") { vm.state.hiddenPackages == setOf("org.example.tinycalc") }
        DispatchingCallback(vm, calc, 0).invoke(false)
        until("the app was not unhidden") { vm.state.hiddenPackages.isEmpty() }
    }
}
