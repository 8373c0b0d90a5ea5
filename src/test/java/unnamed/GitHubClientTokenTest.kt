/*
 * Points GitHubClient at MockWebServer through the ApiClient.STUB_SERVER property and checks its
 * handling of the Authorization header. After a 401 with a token set, the request is repeated once
 * without the token; with no token, the 401 surfaces as an HttpException.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** GitHubClient's token rule: a rejected token is dropped for one retry; no token, no retry. */
@RunWith(RobolectricTestRunner::class)
class GitHubClientTokenTest {
    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        System.setProperty(ApiClient.STUB_SERVER, server.url("/").toString())
    }

    @After
    fun stop() {
        System.clearProperty(ApiClient.STUB_SERVER)
        // The token is global to GitHubClient, so it is reset along with the property after each
        // test.
        GitHubClient.setAuthToken("")
        server.shutdown()
    }

    @Test
    fun aRejectedTokenIsRetriedOnceWithoutIt() = runBlocking {
        GitHubClient.setAuthToken("stale")
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setBody("""{"items":[{"id":7,"full_name":"a/b","owner":{"login":"a"}}]}"""))
        val found = GitHubClient.service.searchGitHubRepos("b")
        assertEquals(listOf("a/b"), found.items.map { it.full_name })

        val first = server.takeRequest()
        // With the property set, the API host becomes the first path segment on this server.
        assertEquals("/api.github.com/search/repositories?q=b", first.path)
        assertEquals("Bearer stale", first.getHeader("Authorization"))
        val retry = server.takeRequest()
        assertNull(retry.getHeader("Authorization"))
        assertEquals("application/vnd.github+json", retry.getHeader("Accept"))
    }

    @Test
    fun withoutATokenA401IsTheAnswer() {
        server.enqueue(MockResponse().setResponseCode(401))
        // runCatching turns the thrown HttpException into a value the test can inspect.
        val error = runCatching { runBlocking { GitHubClient.service.getReadme("a", "b") } }.exceptionOrNull()
        assertEquals(401, (error as HttpException).code())
        assertNull(server.takeRequest().getHeader("Authorization"))
        // Only one request: with no token there is nothing to drop, so there is no retry.
        assertEquals(1, server.requestCount)
    }
}
