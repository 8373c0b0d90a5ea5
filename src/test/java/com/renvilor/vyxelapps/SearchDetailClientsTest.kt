/*
 * Checks the network clients behind search and app details against the Python stub server that the
 * class rule starts once for every test in the class. Each test calls a client's suspend methods
 * directly under runBlocking and compares the names, tags, URLs or status codes returned with the
 * stub's fixed data. One helper gathers the GitHub, GitLab and Codeberg searches, so a single test
 * can check every forge for a matching word and a missing one. Other tests cover a README and its
 * releases, Codeberg topic search, Flathub and IzzyOnDroid listings, an HTTP error, and F-Droid
 * releases whose APK is then fetched.
 */
package com.renvilor.vyxelapps

import android.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import okhttp3.Request
import retrofit2.HttpException
import unnamed.ApiClient
import unnamed.DistributionChannel
import unnamed.fetchReleases
import unnamed.GitHubClient
import unnamed.GitLabClient
import unnamed.searchByStars

/** The search and detail clients against stubs/server.py. */
@RunWith(RobolectricTestRunner::class)
class SearchDetailClientsTest {
    /**
     * The rule's before step starts the server and sets the system property the clients read for
     * their base address, so it runs before any test makes a request; after clears the property
     * and stops the process.
     */
    companion object {
        @ClassRule
        @JvmField
        val stubs = StubServer()
    }

    /** The names each forge's search returns for [word], through the clients the search jobs use. */
    private fun forgeSearch(word: String) = runBlocking {
        // Each list keeps the forge's own order. GitLab and Codeberg ask for 15 results, and
        // GitLab's are sorted by star count descending. Codeberg names are built as owner/name so
        // they compare like the other two forges' full names.
        Triple(
            GitHubClient.service.searchGitHubRepos(word).items.map { it.full_name },
            GitLabClient.service.searchProjects(query = word, orderBy = "star_count", sort = "desc", perPage = 15)
                .map { it.path_with_namespace },
            CodebergClient.service.searchRepos(query = word, perPage = 15).data.map { "${it.owner.login}/${it.name}" },
        )
    }

    @Test
    fun j9_aWordFoundOnEachForgeListsThoseReposAndAWordInNoAppListsNone() {
        val (github, gitlab, codeberg) = forgeSearch("android")
        // GitHub's names are compared as a set, so its order is not checked; the other forges
        // return one match each, compared as lists.
        assertEquals(setOf("example-dev/pocket-notes", "example-dev/trail-weather"), github.toSet())
        assertEquals(listOf("example-group/pixel-tuner"), gitlab)
        assertEquals(listOf("example-org/quiet-reader"), codeberg)
        // A word that matches nothing must give three empty lists, not an exception from any
        // client.
        assertEquals(Triple(emptyList<String>(), emptyList<String>(), emptyList<String>()), forgeSearch("zzqx"))
    }

    @Test
    fun j10_aGitHubReposReadmeAndLatestReleaseComeBack() = runBlocking {
        val readme = RetrofitClient.service.getReadme("example-dev", "pocket-notes")
        assertEquals("base64", readme.encoding)
        // The README content is base64 with embedded line breaks, which are stripped before
        // decoding.
        val text = String(Base64.decode(readme.content.replace("\n", ""), Base64.DEFAULT))
        assertTrue(text, text.startsWith("# Pocket Notes"))

        // the latest release skips the newer pre-release; snake_case fields land in ReleaseInfo
        val latest = RetrofitClient.service.getLatestRelease("example-dev", "pocket-notes")
        assertEquals("v1.2.0", latest.tagName)
        assertEquals("2025-01-05T12:00:00Z", latest.publishedAt)
        // single() also asserts that the latest release carries exactly one asset.
        assertTrue(latest.assets.single().browser_download_url.endsWith("/releases/download/v1.2.0/pocket-notes-1.2.0.apk"))
        val all = RetrofitClient.service.getReleases("example-dev", "pocket-notes", limit = 10)
        // The full list still holds the pre-release, first, with the pairs in descending tag
        // order; limit = 10 is more than its three entries.
        assertEquals(listOf("v1.3.0-beta1" to true, "v1.2.0" to false, "v1.1.0" to false), all.map { it.tagName to it.prerelease })
    }

    @Test
    fun codebergReleasesAndGitHubSearchOfTheHomeFeedUseTheirApis() = runBlocking {
        // in:name is GitHub's search qualifier, so only repos whose name contains notes match.
        assertEquals(listOf("example-dev/pocket-notes"),
            RetrofitClient.service.searchRepos("notes in:name", perPage = 10).items.map { it.full_name })
        // topic search matches topics only: "reader" is a topic, "tracking" only in the description
        assertEquals(1, CodebergClient.service.searchRepos("reader", true, perPage = 30).data.size)
        assertEquals(0, CodebergClient.service.searchRepos("tracking", true, perPage = 30).data.size)
        val rels = CodebergClient.service.getReleases("example-org", "quiet-reader", limit = 10)
        // isNotEmpty is checked first, so an empty release list fails here instead of passing the
        // all() check vacuously.
        assertTrue(rels.isNotEmpty() && rels.all { it.tagName.isNotEmpty() && it.assets.isNotEmpty() })
    }

    @Test
    fun flathubAndIzzyOnDroidListTheirApps() = runBlocking {
        // hits may be null; orEmpty turns that into an empty list, so the comparison fails on
        // contents rather than throwing.
        val hits = FlathubClient.service.search(FlathubSearchBody("drawing")).hits.orEmpty()
        assertEquals(listOf("org.example.Sketchbook"), hits.map { it.appId })
        assertEquals(listOf("org.example.Sketchbook"), FlathubClient.service.getPopular().hits.orEmpty().map { it.appId })

        val izzy = IzzyOnDroidClient.getApps(100)
        // getApps takes a count: 100 exceeds the stub's single app, and a count of 0 must return
        // none.
        assertEquals(listOf("org.example.bandwidth"), izzy.map { it.packageName })
        // Each IzzyOnDroid entry carries the IZZY channel as its source.
        assertEquals(DistributionChannel.IZZY, izzy.single().source)
        assertEquals("Bandwidth Meter", izzy.single().name)
        assertTrue(IzzyOnDroidClient.getApps(0).isEmpty())
    }

    @Test
    fun aMissingRepoFailsWithItsHttpStatus() {
        // runCatching captures the HttpException that Retrofit throws for a non-2xx reply. If the
        // call succeeded instead, error is null and the cast fails the test.
        val error = runCatching { runBlocking { RetrofitClient.service.getLatestRelease("example-dev", "no-such-repo") } }
            .exceptionOrNull()
        assertEquals(404, (error as HttpException).code())
        // The searchByStars call on GitLab's service must complete without throwing.
        assertFalse(runCatching { runBlocking { GitLabClient.service.searchByStars("notes", 5) } }.isFailure)
    }

    @Test
    fun anFdroidAppsReleasesComeFromThePackagesApiWithDownloadableApks() {
        // Releases come back newest version first, and the first release's single asset points
        // into the repo directory under the package name.
        val rels = fetchReleases("https://f-droid.org", "org.example.tinycalc", "https://f-droid.org")
        assertEquals(listOf("2.1", "2.0"), rels.map { it.tagName })
        val apk = rels.first().assets.single()
        assertEquals("https://f-droid.org/repo/org.example.tinycalc_21.apk", apk.browser_download_url)
        // The APK link is requested through ApiClient's client and must answer 200, so it is
        // downloadable and not only listed; use closes the response.
        val code = ApiClient.client().newCall(Request.Builder().url(apk.browser_download_url).build()).execute().use { it.code }
        assertEquals(200, code)
    }
}
