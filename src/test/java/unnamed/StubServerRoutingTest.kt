package unnamed

import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StubServerRoutingTest {
    private fun search(query: String): JSONObject {
        val request = Request.Builder().url("https://api.github.com/search/repositories?q=$query&per_page=20").build()
        return ApiClient.client().newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    @Test
    fun requestsOfTheAppReachTheStubServerUnderTheirOriginalHost() {
        val server = ProcessBuilder("python3", "stubs/server.py", "--port", "0", "--quiet")
            .directory(File(System.getProperty("user.dir")))
            .redirectError(ProcessBuilder.Redirect.DISCARD)
            .start()
        val real = "https://gitlab.com/api/v4/projects/a%2Fb/releases?per_page=1".toHttpUrl()
        try {
            val ready = server.inputStream.bufferedReader().readLine()
            val base = Regex("http://127\\.0\\.0\\.1:\\d+").find(ready.orEmpty())?.value
            assertNotNull("stub server did not start: $ready", base)
            System.setProperty(ApiClient.STUB_SERVER, base!!)
            // the host becomes the first path segment; an encoded slash stays inside its segment
            assertEquals("$base/gitlab.com/api/v4/projects/a%2Fb/releases?per_page=1", ApiClient.route(real).toString())

            // the search is answered from stubs/data: filtered by the word, and empty for a word no app has
            val notes = search("notes").getJSONArray("items")
            assertEquals(1, notes.length())
            assertEquals("example-dev/pocket-notes", notes.getJSONObject(0).getString("full_name"))
            assertEquals(0, search("zzqx").getInt("total_count"))
            // a fetcher that builds its own client from ApiClient's is routed as well
            val readme = runBlocking { fetchReadme("example-dev", "trail-weather") }
            assertTrue(readme.orEmpty().startsWith("# Trail Weather"))
        } finally {
            System.clearProperty(ApiClient.STUB_SERVER)
            server.destroy()
            server.waitFor(10, TimeUnit.SECONDS)
        }
        // without the setting every URL keeps its real host
        assertEquals(real, ApiClient.route(real))
    }
}
