/*
 * Checks how ModuleRepository reads each RepoFormat. Setting ApiClient.STUB_SERVER to the local
 * server's base sends requests there, with the original host as the first path segment, as the
 * /api.github.com keys show. Each test puts response bodies into files, keyed by path plus #page
 * when a page query is present. Any other request gets a 404. The property is set before each test
 * and cleared after it, so it does not leak into other tests in the same JVM.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

/** How each module repository format is read; the GitHub API is played by a local server. */
class ModuleListParsingTest {
    private val server = MockWebServer()
    private val files = HashMap<String, String>()
    /**
     * A getter, so the base is built from the port each time it is used.
     */
    private val base get() = "http://127.0.0.1:${server.port}"

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                // For example, /api.github.com/orgs/mods/repos?page=1 becomes the key
                // /api.github.com/orgs/mods/repos#1, while a path without page stays bare.
                val key = url.encodedPath + (url.queryParameter("page")?.let { "#$it" } ?: "")
                return files[key]?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(404)
            }
        }
        server.start()
        // Set after start, so the base carries the port the server bound.
        System.setProperty(ApiClient.STUB_SERVER, base)
    }

    @After
    fun stop() {
        System.clearProperty(ApiClient.STUB_SERVER)
        server.shutdown()
    }

    /**
     * The token lambda always returns an empty string. index, when given, is the path on the local
     * server that the index formats read from.
     */
    private fun repo(format: RepoFormat, index: String = "") =
        ModuleRepository(DistributionChannel.MODULE, "$base$index", format, org = "mods") { "" }

    @Test
    fun orgListSkipsArchivedReposWithoutDescriptionAndKeepsWhatItHasWhenAPageFails() = runBlocking {
        // One page of 100 entries: r0 is archived with no description, r1 is archived with one,
        // and r2 has no owner.
        files["/api.github.com/orgs/mods/repos#1"] = (0 until 100).joinToString(",", "[", "]") { i ->
            when (i) {
                0 -> """{"name":"r0","archived":true,"description":null}"""
                1 -> """{"name":"r1","archived":true,"description":"kept","owner":{"login":"o"}}"""
                2 -> """{"name":"r2","description":"no owner"}"""
                else -> """{"name":"r$i","description":"d","owner":{"login":"o"},"stargazers_count":1}"""
            }
        }
        // page 2 is missing (404): paging ends with the 99 modules of page 1
        val modules = repo(RepoFormat.GITHUB_ORG).loadModules()
        // 99 is 100 entries less r0. r1 stays despite being archived because it has a description,
        // and r2 stays with a null developer because it has no owner login.
        assertEquals(99, modules.size)
        assertEquals(listOf(false, true, true), listOf("r0", "r1", "r2").map { n -> modules.any { it.id == "MODULE:$n" } })
        assertNull(modules.first { it.id == "MODULE:r2" }.developer)
        // Two requests in all: page 1, then page 2, whose 404 ends paging.
        assertEquals(2, server.requestCount)
        // a blank token sends no Authorization header
        assertNull(server.takeRequest().getHeader("Authorization"))
    }

    @Test
    fun altIndexReadsEachModulePropSplittingAtTheFirstEqualsAndLastKeyWins() = runBlocking {
        files["/idx.json"] = """{"modules":[
            {"id":"alpha","prop_url":"$base/alpha.prop","zip_url":"$base/alpha.zip","stars":5,"last_update":1700},
            {"id":"beta","prop_url":"$base/missing.prop","stars":9},
            {"prop_url":"$base/alpha.prop"}]}"""
        files["/alpha.prop"] = "name=Alpha Tools\nversion=v2=rc\nno equals sign\nauthor=first\nauthor=second\ndescription=Tweaks\n"
        // Destructuring takes the first two results, beta then alpha, which is the reverse of the
        // index order.
        val (beta, alpha) = repo(RepoFormat.ALT_REPO, "/idx.json").loadModules()
        // "version=v2=rc" splits at its first = only, so the value keeps the second =. author
        // appears twice and the later value wins.
        assertEquals(listOf("Alpha Tools", "v2=rc", "second", "Tweaks"), listOf(alpha.name, alpha.versionName, alpha.developer, alpha.tagline))
        assertEquals("$base/alpha.zip" to 1700L, alpha.downloadUrl to alpha.updatedAt)
        // a module.prop that cannot be read leaves the stub's own data
        assertEquals(listOf("MODULE:beta", null, null), listOf(beta.id, beta.versionName, beta.developer))
    }

    @Test
    fun mmrlIndexTakesTheZipUnderEitherNameAndTheEntrysFamily() = runBlocking {
        // The second entry has no id, so only m1 is expected back.
        files["/modules.json"] = """{"modules":[
            {"id":"m1","name":"Mod One","version":"1.0","summary":"S","family":"KernelSU","zip_url":"$base/m1.zip"},
            {"name":"no id"}]}"""
        val modules = repo(RepoFormat.MMRL, "/modules.json").loadModules()
        assertEquals(listOf("MODULE:m1"), modules.map { it.id })
        assertEquals(listOf("$base/m1.zip", "S", "1.0"), listOf(modules[0].downloadUrl, modules[0].tagline, modules[0].versionName))
        // The entry's family becomes a one-element tracks list.
        assertEquals(listOf("KernelSU"), modules[0].tracks)
    }

    @Test
    fun latestReleasePrefersTheZipAndAFailedLookupLeavesTheModule() = runBlocking {
        // The zip is preferred even though the APK is listed first, and its size becomes
        // sizeBytes; the leading v is dropped from the tag for version.
        files["/api.github.com/repos/mods/m1/releases/latest"] = """{"tag_name":"v2.0","assets":[
            {"name":"m1.apk","browser_download_url":"A","size":1},
            {"name":"m1.zip","browser_download_url":"Z","size":42}]}"""
        val repo = repo(RepoFormat.GITHUB_ORG)
        val item = AppItem(id = "MODULE:m1", source = DistributionChannel.MODULE, name = "m1", packageName = "m1")
        val enriched = repo.enrich(item)
        assertEquals(Triple("2.0", "Z", 42L), Triple(enriched.version, enriched.downloadUrl, enriched.sizeBytes))
        // Nothing is registered for m2, so its 404 must return the item unchanged rather than
        // throw.
        assertEquals(item.copy(packageName = "m2"), repo.enrich(item.copy(packageName = "m2")))
    }
}
