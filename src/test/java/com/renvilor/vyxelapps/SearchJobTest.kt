/*
 * Drives AppViewModel's search the way the search tab does: it changes the query, then idles the
 * main looper until the search job completes, and reads the result names from uiState. The tests
 * check results merged across forges, recent-search history, a failing source being left out, the
 * metadata index and F-Droid merging into one entry, an Aptoide match, and the Windows platform
 * listing Winget apps. The class rule sets the clients' base address. One test points that address
 * at a proxy that fails GitLab's requests, then restores it.
 */
package com.renvilor.vyxelapps

import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ApiClient
import unnamed.MetadataManagerHolder
import unnamed.Platform
import unnamed.WingetSourceCoroutine

/** The search as the search tab runs it, against stubs/server.py. */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {
    companion object {
        @ClassRule
        @JvmField
        val stubs = StubServer()
    }

    /** Types [query] as the search tab does and waits until the search and its history step end. */
    private fun AppViewModel.searchFor(query: String): List<String> {
        // onQueryChanged starts the search job itself, so results are read only after awaitSearch.
        onQueryChanged(query)
        return awaitSearch()
    }

    private fun AppViewModel.awaitSearch(): List<String> {
        val end = System.currentTimeMillis() + 20_000
        // A null searchJob counts as finished, because null == false is false. The wait is capped
        // at 20 seconds, after which the isSearching assertion below fails instead of hanging.
        while (searchJob?.isCompleted == false && System.currentTimeMillis() < end) {
            // The search's main-thread work runs only when Robolectric's main looper is idled, so
            // the loop idles it in 50 ms steps and sleeps briefly so background threads can
            // progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertFalse(uiState.isSearching)
        return uiState.searchResults.map { it.full_name }
    }

    @Test
    fun aWordOnEachForgeListsEachAppOnceAWordInNoAppNoneAndAFailingSourceIsSkipped() {
        val vm = AppViewModel(RuntimeEnvironment.getApplication())
        val all = listOf("example-group/pixel-tuner", "example-dev/pocket-notes", "example-org/quiet-reader", "example-dev/trail-weather")
        // Results from all four forges come back in this fixed order, each repo once.
        assertEquals(all, vm.searchFor("android"))
        assertEquals(emptyList<String>(), vm.searchFor("zzqx"))
        // An empty query lists nothing.
        assertEquals(emptyList<String>(), vm.searchFor(""))
        // the typed words are kept as recent searches, newest first; the empty one is not
        assertEquals(listOf("zzqx", "android"), vm.uiState.recentSearches)

        // GitLab answers an error: its app is missing, the other forges' still show
        val gitlabDown = MockWebServer().apply {
            // The dispatcher answers every GitLab path with 500 and forwards everything else, with
            // its method and body, to the real stub server, copying back its status code and body.
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    if (request.path!!.startsWith("/gitlab.com/")) return MockResponse().setResponseCode(500)
                    // Only POST requests forward a body, because OkHttp refuses a body on GET.
                    val body = if (request.method == "POST") request.body.readByteArray().toRequestBody() else null
                    OkHttpClient().newCall(Request.Builder().url(stubs.base + request.path).method(request.method!!, body).build()).execute().use {
                        return MockResponse().setResponseCode(it.code).setBody(it.body!!.string())
                    }
                }
            }
            start()
        }
        try {
            // trimEnd drops the trailing slash of the proxy's URL, so the address has the same
            // form as stubs.base.
            System.setProperty(ApiClient.STUB_SERVER, gitlabDown.url("/").toString().trimEnd('/'))
            // The expected list is the earlier one minus the GitLab repo, in the same order.
            assertEquals(all - "example-group/pixel-tuner", vm.searchFor("android"))
        } finally {
            // finally restores the stub address and stops the proxy even when the assertion fails,
            // so later tests in the class reach the real stub.
            System.setProperty(ApiClient.STUB_SERVER, stubs.base)
            gitlabDown.shutdown()
        }
    }

    @Test
    fun theMetadataIndexAndFdroidsRepositoryAddTheirAppsEachAppOnce() {
        val vm = AppViewModel(RuntimeEnvironment.getApplication())
        // Winget's app is listed only in the metadata index
        assertEquals(listOf("Example.TaskBoard"), vm.searchFor("kanban"))
        // F-Droid's app is in the index and in F-Droid's repository: one entry, the other merged into it
        assertEquals(listOf("org.example.tinycalc"), vm.searchFor("calculator"))
        // single() also asserts that the merge left exactly one result.
        val calc = vm.uiState.searchResults.single()
        // The two descriptions, one from each source, must be found across the entry and its
        // merged sources, in either order.
        assertEquals(
            setOf("Scientific calculator with history", "A small scientific calculator that keeps a history of your calculations."),
            (listOf(calc) + calc.mergedSources.orEmpty()).map { it.description }.toSet(),
        )
    }

    @Test
    fun anAptoideAppThatAptoideRatesTrustedIsFound() {
        val vm = AppViewModel(RuntimeEnvironment.getApplication())
        vm.searchFor("budget")
        // This test compares display names rather than full names.
        assertEquals(listOf("Budget Buddy"), vm.uiState.searchResults.map { it.name })
    }

    @Test
    fun theWindowsPlatformListsTheWingetAppsOfTheHomeRefresh() {
        val vm = AppViewModel(RuntimeEnvironment.getApplication())
        // WingetSourceCoroutine loads the Winget apps into the view model first, so selecting
        // Windows has something to list.
        runBlocking { WingetSourceCoroutine(vm, MetadataManagerHolder.getClient()) }
        vm.onPlatformSelected(Platform.WINDOWS)
        // Selecting the platform starts a search without any typing, so awaitSearch alone waits
        // for it.
        assertEquals(listOf("Example.TaskBoard"), vm.awaitSearch())
    }
}
