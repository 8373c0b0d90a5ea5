/*
 * Covers the rules under search. These are how results from several sources merge into the view
 * model's searchResults, how recent searches are kept and stored, how the platform and filters
 * pick entries, how a catalogue search keeps only trusted files, and how an entry splits its text
 * into words. Most tests build an AppViewModel on the Robolectric application and call the helpers
 * directly rather than going through the UI. The seen set given to merge and mergeSource is shared
 * across calls and collects every id already taken.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.merge
import com.renvilor.vyxelapps.mergeSource
import com.renvilor.vyxelapps.safeApi
import java.io.IOException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the search rests on: merging sources, the recent searches, platform and filters. */
@RunWith(RobolectricTestRunner::class)
class SearchRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds a minimal GitHubRepo whose full_name copies name; source defaults to GITHUB, so
     * passing null gives a source-less entry.
     */
    private fun repo(id: Long, name: String, source: DistributionChannel? = DistributionChannel.GITHUB, pkg: String? = null, stars: Int = 0) =
        GitHubRepo(id = id, name = name, full_name = name, source = source, packageName = pkg, stargazers_count = stars)

    @Test
    fun sourcesMergeEachAppOnceByIdAndByPackageSortedByNameAndAFailingSourceAddsNothing() {
        val vm = AppViewModel(app)
        val seen = hashSetOf<Long>()
        // A repeated id is skipped, both within one call and across calls: id 1 keeps "beta" and
        // id 2 keeps "Alpha".
        vm.merge(seen, listOf(repo(1, "beta"), repo(1, "beta again"), repo(2, "Alpha")))
        vm.merge(seen, listOf(repo(2, "Alpha again"), repo(3, "gamma", DistributionChannel.IZZY, "org.gamma")))
        // mergeSource also matches by package: id 4 shares org.gamma with id 3, so it is attached
        // to id 3's mergedSources instead of becoming a row, yet its id still enters seen.
        vm.mergeSource(seen, listOf(repo(4, "Gamma", DistributionChannel.FLATHUB, "org.gamma")))
        val results = vm.uiState.searchResults
        // The sort ignores case, so "Alpha" comes before "beta" and "gamma".
        assertEquals(listOf("Alpha", "beta", "gamma"), results.map { it.name })
        // the same package from another source stays in the first entry
        assertEquals(listOf(4L), results.last().mergedSources!!.map { it.id })
        assertEquals(setOf(1L, 2L, 3L, 4L), seen)

        // safeApi returns null when the call it wraps throws an IOException.
        assertNull(runBlocking { vm.safeApi<SearchResponse> { throw IOException("HTTP 500") } })
    }

    @Test
    fun recentSearchesKeepTheNewestTenAndDropTheWordsANewerOneExtends() = runTest {
        val vm = AppViewModel(app)
        // Twelve distinct searches, w01 to w12, are run; at most ten are kept, newest first.
        for (i in 1..12) DelayedSuggestionUpdate("w%02d".format(i), vm).run()
        DelayedSuggestionUpdate("kot", vm).run()
        // "kotlin" extends "kot", so "kot" is dropped. The list becomes kotlin plus w12 down to
        // w04, and w01 to w03 have already fallen off.
        DelayedSuggestionUpdate("kotlin", vm).run()
        val expected = listOf("kotlin") + (12 downTo 4).map { "w%02d".format(it) }
        assertEquals(expected, vm.uiState.recentSearches)
        // kept across starts
        assertEquals(expected, AppViewModel(app).uiState.recentSearches)
    }

    @Test
    fun withoutAQueryThePlatformPicksTheSourcesAQueryIgnoresItAndTheFiltersNarrowTheList() {
        val vm = AppViewModel(app)
        // notes has no source and 500 stars; the source check and the star filter below both rely
        // on this.
        val notes = repo(1, "notes", source = null, stars = 500)
        val state = UiState(
            trendingApps = listOf(notes),
            gitlabApps = listOf(repo(2, "tuner", DistributionChannel.GITLAB)),
            izzyApps = listOf(repo(3, "meter", DistributionChannel.IZZY)),
            flathubApps = listOf(repo(4, "sketch notes", DistributionChannel.FLATHUB)),
            wingetApps = listOf(repo(5, "board", DistributionChannel.WINGET)),
        )
        // searchResults takes the platform and lists from the given state, while the filters come
        // from the view model's own state, as the last check shows.
        fun names(platform: Platform, q: String = "") = searchResults(vm, state.copy(platform = platform), q).map { it.name }
        // With an empty query, ANDROID picks the source-less and IZZY lists, LINUX the GITLAB and
        // FLATHUB lists, and WINDOWS the WINGET list; IOS and ALL pick none.
        assertEquals(listOf("notes", "meter"), names(Platform.ANDROID))
        assertEquals(listOf("tuner", "sketch notes"), names(Platform.LINUX))
        assertEquals(listOf("board"), names(Platform.WINDOWS))
        assertEquals(emptyList<String>(), names(Platform.IOS))
        assertEquals(emptyList<String>(), names(Platform.ALL))
        // With a query the platform is ignored: " Notes " is trimmed and matched without regard to
        // case across all lists.
        assertEquals(listOf("notes", "sketch notes"), names(Platform.WINDOWS, " Notes "))
        // a source-less entry counts as GitHub's
        assertEquals(DistributionChannel.GITHUB, searchResults(vm, state, "notes").first().source)

        // minStars = 100 keeps notes (500 stars) and drops sketch notes (0 stars).
        vm.updateState(vm.uiState.copy(searchFilters = SearchFilters(minStars = 100)))
        assertEquals(listOf("notes"), names(Platform.ALL, "notes"))
    }

    @Test
    fun aptoideListsOnlyTheFilesItRatesTrusted() {
        fun app(pkg: String, rank: String) =
            """{"name": "$pkg", "package": "$pkg", "file": {"vername": "1.0", "path": "https://pool.example/$pkg.apk", "malware": {"rank": "$rank"}}}"""
        val aptoide = MockWebServer().apply {
            // Three entries: one rated TRUSTED, one UNKNOWN, and one with no file object at all.
            enqueue(MockResponse().setBody("""{"datalist": {"list": [${app("org.safe", "TRUSTED")}, ${app("org.unknown", "UNKNOWN")}, {"name": "no file", "package": "org.bare"}]}}"""))
            start()
        }
        try {
            // The property sends the catalogue search to the MockWebServer; finally clears it so
            // that later tests use the usual hosts.
            System.setProperty(ApiClient.STUB_SERVER, aptoide.url("/").toString().trimEnd('/'))
            val vm = AppViewModel(app)
            runBlocking { itemSync("org", Mutex(), vm, hashSetOf()) }
            assertEquals(listOf("org.safe"), vm.uiState.searchResults.map { it.packageName })
            assertEquals("https://pool.example/org.safe.apk", vm.uiState.searchResults.single().apkUrl)
            // The recorded path confirms the query text and a limit of 30.
            assertEquals("/ws75.aptoide.com/api/7/apps/search?query=org&limit=30", aptoide.takeRequest().path)
        } finally {
            System.clearProperty(ApiClient.STUB_SERVER)
            aptoide.shutdown()
        }
    }

    @Test
    fun anEntrySplitsItsNameAndTextIntoWordsAndKeepsThoseOfThreeLettersOrMoreForNearMatches() {
        // The arguments are positional, and the empty fifth one adds no words.
        val entry = SearchableAppEntry("pocket notes", "org.pocket", "offline markdown notes", "writing", "", "memo to go")
        assertEquals(listOf("pocket", "notes"), entry.nameWords)
        // nameWords come from the name alone and keep their order. fuzzyWords is a set drawn from
        // the other text as well, without words under three letters such as "to" and "go"; the
        // package adds nothing.
        assertEquals(setOf("pocket", "notes", "offline", "markdown", "writing", "memo"), entry.fuzzyWords)
    }
}
