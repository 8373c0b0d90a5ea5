/*
 * Checks fetchReleases, which reads a packages endpoint in the F-Droid style into releases, and
 * CdnReleasesFetcher, which reads a JSON release list. Each runs against queued MockWebServer
 * responses, which are taken in order, one per call.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules of the F-Droid packages reader (fetchReleases) and the CDN releases reader. */
@RunWith(RobolectricTestRunner::class)
class ReleaseFetchersTest {
    private val server = MockWebServer()
    /**
     * The trailing slash is trimmed so endpoint paths join the base cleanly.
     */
    private val base get() = server.url("/").toString().trimEnd('/')

    @After
    fun stop() = server.shutdown()

    @Test
    fun fdroidPackagesMarkNewerBuildsDropCodelessEntriesAndRepeats() {
        // suggestedVersionCode is 20, so code 21 is marked as a pre-release. The repeated 2.0 and
        // the entry without versionCode are dropped, and the entry without versionName takes its
        // code, 19, as its tag.
        server.enqueue(MockResponse().setBody("""{"suggestedVersionCode": 20, "packages": [
            {"versionName": "2.1-rc", "versionCode": 21, "size": 5},
            {"versionName": "2.0", "versionCode": 20},
            {"versionName": "2.0", "versionCode": 20},
            {"versionName": "no code"},
            {"versionCode": 19}]}"""))
        // The request goes to base plus /api/v1/packages/<package>. APK URLs are built from the
        // third argument as <repo>/repo/<package>_<code>.apk.
        val rels = fetchReleases(base, "a.b", "https://repo.example")
        assertEquals("/api/v1/packages/a.b", server.takeRequest().path)
        assertEquals(listOf("2.1-rc" to true, "2.0" to false, "19" to false), rels.map { it.tagName to it.prerelease })
        assertEquals(ReleaseAsset2("a.b_21.apk", "https://repo.example/repo/a.b_21.apk", 5, "application/vnd.android.package-archive"), rels[0].assets.single())
        // A package without a size gives an asset of size 0.
        assertEquals(0L, rels[1].assets.single().size)
    }

    @Test
    fun fdroidFailuresGiveNoReleases() {
        server.enqueue(MockResponse().setResponseCode(404))
        server.enqueue(MockResponse().setBody("not json"))
        server.enqueue(MockResponse().setBody("""{"packageName": "a.b"}"""))
        // Each call takes the next queued response: a 404, a body that is not JSON, then JSON
        // without packages. All three give an empty list.
        repeat(3) { assertTrue(fetchReleases(base, "a.b", base).isEmpty()) }
    }

    @Test
    fun cdnReleasesAreNullUnlessTheListHasEntries() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(404))
        server.enqueue(MockResponse().setBody("[]"))
        server.enqueue(MockResponse().setBody(" "))
        server.enqueue(MockResponse().setBody("""[{"tag_name": "v2.0", "published_at": "2025-01-01T00:00:00Z", "name": "v2", "prerelease": true, "body": "notes",
            "assets": [{"name": "x.apk", "browser_download_url": "https://h/x.apk", "size": 3}]}]"""))
        // A 404, an empty array and a blank body each give null rather than an empty list.
        repeat(3) { assertNull(CdnReleasesFetcher("$base/r.json")) }
        val rel = CdnReleasesFetcher("$base/r.json")!!.single()
        assertEquals(listOf("v2.0", "2025-01-01T00:00:00Z", "v2", true, "notes"),
            listOf(rel.tagName, rel.publishedAt, rel.name, rel.prerelease, rel.body))
        assertEquals("https://h/x.apk", rel.assets.single().browser_download_url)
    }
}
