package com.renvilor.vyxelapps

import java.io.File
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ApiClient
import unnamed.GitHubRepo
import unnamed.HomeSection
import unnamed.dismissAnnouncement
import unnamed.loadNextSeeAllPage

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    private val app = RuntimeEnvironment.getApplication()
    private var server: Process? = null

    @After
    fun tearDown() {
        System.clearProperty(ApiClient.STUB_SERVER)
        server?.destroy()
        server?.waitFor(10, TimeUnit.SECONDS)
    }

    private fun startStubs() {
        val process = ProcessBuilder("python3", "stubs/server.py", "--port", "0", "--quiet")
            .directory(File(System.getProperty("user.dir")))
            .redirectError(ProcessBuilder.Redirect.DISCARD)
            .start()
        server = process
        val ready = process.inputStream.bufferedReader().readLine()
        val base = Regex("http://127\\.0\\.0\\.1:\\d+").find(ready.orEmpty())?.value
        assertNotNull("stub server did not start: $ready", base)
        System.setProperty(ApiClient.STUB_SERVER, base!!)
    }

    private fun stopStubs() {
        server!!.destroy()
        server!!.waitFor(10, TimeUnit.SECONDS)
    }

    @Test
    fun startFillsTheFeedFromTheServerAndANextStartShowsTheCachedFeedWithTheServerDown() = runBlocking {
        startStubs()
        val first = AppViewModel(app)
        first.startHomeFeed()
        val pins = first.uiState.featuredPins
        assertEquals(listOf("example-dev/pocket-notes", "example-dev/trail-weather"), pins.map { it.getRepo() })
        assertEquals(listOf("Editor's pick", "New release"), pins.map { it.getLabel() })
        assertEquals("Welcome to the local store", first.uiState.announcement?.title)
        // the refresh (AppListRefresher): one row per Play category, each app once though the
        // dataset and the charts both list it; the source lists from the metadata CDN
        val feed = first.uiState
        assertEquals(listOf("music-audio", "health-fitness", "productivity", "puzzle", "photography"), feed.homeSections.map { it.key })
        assertEquals(listOf("Pulse Music Player"), feed.homeSections[0].apps.map { it.name })
        assertEquals(3, feed.playBrowseApps.size)
        assertEquals(listOf("pixel-tuner", "quiet-reader"), (feed.gitlabApps + feed.codebergApps).map { it.name })
        assertNull(feed.error)
        // it publishes the feed to the cache on the view model's scope
        for (i in 0 until 250) if (loadHomeCache(app) == null) Thread.sleep(20) else break
        assertNotNull(loadHomeCache(app))

        stopStubs()
        val second = AppViewModel(app)
        second.startHomeFeed()
        // the cached feed shows; the charts could not be read, so their cached list stays
        assertEquals(feed.homeSections, second.uiState.homeSections)
        assertEquals(feed.playBrowseApps, second.uiState.playBrowseApps)
        assertNull(second.uiState.error)
        // featured.json could not be read: no pins, and the cached feed stays
        assertTrue(second.uiState.featuredPins.isEmpty())
    }

    @Test
    fun aFreshStartShowsTheSeededPlaySectionsBeforeTheNetworkAnswers() {
        // a server that takes connections and never answers
        ServerSocket(0).use { silent ->
            System.setProperty(ApiClient.STUB_SERVER, "http://127.0.0.1:${silent.localPort}")
            val vm = AppViewModel(app)
            CoroutineScope(Dispatchers.IO).launch { vm.startHomeFeed() }
            for (i in 0 until 250) if (vm.uiState.homeSections.isEmpty()) Thread.sleep(20) else break
            val seed = runBlocking { loadPlaySeed(app) }
            assertEquals(seed.map { it.name }.toSet(), vm.uiState.homeSections.flatMap { it.apps }.map { it.name }.toSet())
        }
    }

    @Test
    fun aDismissedAnnouncementStaysAwayOnTheNextStart() = runBlocking {
        startStubs()
        val first = AppViewModel(app)
        first.startHomeFeed()
        assertEquals("stub-welcome", first.uiState.announcement?.id)
        first.dismissAnnouncement()
        assertNull(first.uiState.announcement)

        val next = AppViewModel(app)
        next.startHomeFeed()
        assertNull(next.uiState.announcement)
        // the featured pins still come, only the announcement is held back
        assertEquals(2, next.uiState.featuredPins.size)
    }

    @Test
    fun seeAllOfASearchPagesFurtherAddingOnlyAppsNotYetListed() = runBlocking {
        startStubs()
        val vm = AppViewModel(app)
        vm.uiState = vm.uiState.copy(seeAllTitle = "Android", seeAllSource = "topic:android")
        vm.loadNextSeeAllPage()
        assertEquals(listOf("pocket-notes", "trail-weather"), vm.uiState.seeAllApps.map { it.name })
        assertEquals(1, vm.uiState.seeAllPage)
        // page 2 is empty: the list and its page stay
        vm.loadNextSeeAllPage()
        assertEquals(2, vm.uiState.seeAllApps.size)
        assertEquals(1, vm.uiState.seeAllPage)
        assertFalse(vm.uiState.isLoadingSeeAll)
        // page 1 again brings only apps already listed: nothing is added
        vm.uiState = vm.uiState.copy(seeAllPage = 0)
        vm.loadNextSeeAllPage()
        assertEquals(2, vm.uiState.seeAllApps.size)
    }

    @Test
    fun cacheKeepsOnlyAFeedWithCatalogueListsOrSectionsAndDropsOldFiles() = runBlocking {
        val repo = GitHubRepo(id = 7, name = "Seven", full_name = "o/seven")
        val feed = HomeCache.HomeCachePayload(
            catalogApps = listOf(repo),
            homeSections = listOf(HomeSection("Tools", listOf(repo))),
            collectionApps = mapOf("Editors" to listOf(repo)),
        )
        saveHomeCache(feed, app)
        assertEquals(feed, loadHomeCache(app))
        // trending or newly launched apps alone count as empty: not saved, the last feed stays
        saveHomeCache(HomeCache.HomeCachePayload(trendingApps = listOf(repo)), app)
        assertEquals(feed, loadHomeCache(app))

        // the v1 file goes on load; a v2 file in another payload shape reads as no cache
        app.openFileOutput("home_cache_v1.json", 0).use { it.write("{}".toByteArray()) }
        app.openFileOutput("home_cache_v2.json", 0).use {
            it.write("""{"region":"de","lastSync":1,"preRanked":[{"key":"Tools","apps":[]}],"newest":[]}""".toByteArray())
        }
        assertNull(loadHomeCache(app))
        assertTrue("home_cache_v1.json" !in app.fileList())
    }
}
