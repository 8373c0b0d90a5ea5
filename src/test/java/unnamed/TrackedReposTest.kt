/*
 * Exercises tracking and custom-repo handling on AppViewModel against the class-wide StubServer,
 * with no UI: track actions, AppCommand and handleCustomRepo are called directly. Release loading
 * finishes later, so loaded() polls installStates until an entry settles. Persistence is checked
 * through SearchHistoryStore or a second AppViewModel on the same Application, read as a new
 * start.
 */
package unnamed

import com.renvilor.vyxelapps.StubServer
import androidx.compose.runtime.mutableStateOf
import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.RetrofitClient
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Tracked apps and custom repos against stubs/server.py. */
@RunWith(RobolectricTestRunner::class)
class TrackedReposTest {
    companion object {
        @ClassRule
        @JvmField
        val stubs = StubServer()
    }

    /**
     * Polls every 50 ms for up to 15 seconds; takeIf skips an entry still loading, so only a
     * settled one is returned. On timeout it throws AssertionError naming the id.
     */
    private fun AppViewModel.loaded(id: Long): InstallState {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            installStates[id]?.takeIf { !it.isLoadingRelease }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("release entry $id did not load")
    }

    @Test
    fun aRepoFoundByNameIsTrackedOnceAcrossStartsAndAMissingOneShowsTheFetchsMessage() {
        val app = RuntimeEnvironment.getApplication()
        val vm = AppViewModel(app)
        // single() fails unless the stub search returns exactly one repo.
        val weather = runBlocking { RetrofitClient.service.searchRepos("trail weather").items.single() }
        val page = mutableStateOf<Any?>(true)
        val track = RepoTrackAction(vm, mutableStateOf<Any?>("trail weather"), mutableStateOf<Any?>("GitHub"), page, 1)

        track(weather)
        // The same repo with only letter case changed; the kept list below still holds a single
        // lower-case entry.
        track(weather.copy(full_name = "Example-Dev/Trail-Weather"))
        assertEquals(false, page.value)
        // Tracking also starts the release fetch; the settled entry's tag comes from the stub.
        assertEquals("v2.0.1", vm.loaded(weather.id).release?.tagName)
        // what a new start reads back
        val kept = SearchHistoryStore(app).getSettings().trackedApps
        assertEquals(listOf("example-dev/trail-weather" to "https://github.com/example-dev/trail-weather"), kept.map { it.repoFullName to it.repoUrl })

        // The stub answers 404 for this repo, so the entry settles with no release and the HTTP
        // message as its error.
        track(GitHubRepo(9, "no-such-app", "example-dev/no-such-app", owner = Publisher("example-dev")))
        val missing = vm.loaded(9)
        assertNull(missing.release)
        assertEquals("HTTP 404 Not Found", missing.error)
    }

    @Test
    fun anFDroidAppWithNoReleasesButADirectApkOffersThatApkAsItsOnlyRelease() {
        val vm = AppViewModel(RuntimeEnvironment.getApplication())
        val direct = GitHubRepo(11, "Direct", "org.example.direct", owner = Publisher("example-dev"),
            source = DistributionChannel.FDROID, apkUrl = "https://example.org/direct.apk", packageName = "org.example.direct")
        // This app has no releases, so the entry is built from apkUrl alone: one release holding
        // that asset, also chosen by smartInstall.
        RepoTrackAction(vm, mutableStateOf<Any?>("direct"), mutableStateOf<Any?>("F-Droid"), mutableStateOf<Any?>(true), 1)(direct)
        val entry = vm.loaded(11)
        assertEquals(listOf("https://example.org/direct.apk"), entry.releases.flatMap { r -> r.assets.map { it.browser_download_url } })
        assertEquals("https://example.org/direct.apk", entry.smartInstall?.asset?.browser_download_url)
    }

    @Test
    fun aCustomRepoIsAddedOnceAndReplacedWhenEditedAndKeptAcrossStarts() {
        val app = RuntimeEnvironment.getApplication()
        val vm = AppViewModel(app)
        val mine = CustomRepo(name = "Mine", url = "https://github.com/example-dev/pocket-notes")
        vm.handleCustomRepo(mine)
        vm.handleCustomRepo(CustomRepo(name = "Other", url = "https://codeberg.org/example-org/quiet-reader"))
        // Same url with a new name replaces Mine in place; a different url is appended, hence
        // Notes before Other.
        vm.handleCustomRepo(mine.copy(name = "Notes"))

        assertEquals(listOf("Notes", "Other"), vm.state.customRepos.map { it.name })
        assertEquals(vm.state.customRepos, SearchHistoryStore(app).getCustomRepos())
    }

    @Test
    fun theSearchListsTheAppsOfAnAddedFDroidFormatRepo() {
        val vm = AppViewModel(RuntimeEnvironment.getApplication())
        // With no custom repo added, the search finds nothing.
        runBlocking { AppSearchContinuation("bandwidth", vm, Mutex(), hashSetOf()).execute() }
        assertEquals(emptyList<GitHubRepo>(), vm.state.searchResults)

        vm.handleCustomRepo(CustomRepo(name = "Izzy", url = "https://apt.izzysoft.de/fdroid/repo"))
        runBlocking { AppSearchContinuation("bandwidth", vm, Mutex(), hashSetOf()).execute() }
        assertEquals(listOf("Bandwidth Meter"), vm.state.searchResults.map { it.name })
    }

    @Test
    fun theDetailPagesTrackAndFavouriteTogglesAreKeptAcrossStarts() {
        val app = RuntimeEnvironment.getApplication()
        val repo = GitHubRepo(102, "trail-weather", "example-dev/trail-weather", html_url = "https://github.com/example-dev/trail-weather")
        val vm = AppViewModel(app)
        AppCommand(vm, repo, 4)()
        // Command 5 goes once to id 102 and twice to id 7; only 102 is kept, so each call flips
        // the favourite.
        AppCommand(vm, repo, 5)()
        AppCommand(vm, repo.copy(id = 7), 5)()
        AppCommand(vm, repo.copy(id = 7), 5)()

        val next = AppViewModel(app).state
        assertEquals(listOf("example-dev/trail-weather"), next.settings.trackedApps.map { it.repoFullName })
        assertEquals(listOf(102L), next.favourites.map { it.id })
        // Sending 4 again for the tracked repo removes it from what a new start reads.
        AppCommand(vm, repo, 4)()
        assertEquals(emptyList<TrackedApp>(), AppViewModel(app).state.settings.trackedApps)
    }
}
