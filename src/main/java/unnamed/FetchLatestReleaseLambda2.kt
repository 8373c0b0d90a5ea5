/*
 * Runs a blocking HTTP GET for the newest release of the entry's repository and returns the raw
 * response body as text.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request

class FetchLatestReleaseLambda2(
    private val httpClient: OkHttpClient,
    private val entry: InstallHistoryEntry
) {
    suspend operator fun invoke(scope: CoroutineScope): String {
        val call = httpClient.newCall(Request.Builder().url("https://codeberg.org/api/v1/repos/${entry.ownerLogin}/${entry.repoName}/releases?limit=1").build())
        val response = call.execute()
        // use closes the response even if reading throws, and a missing body gives an empty
        // string.
        return response.use { resp ->
            val body = resp.body
            body?.string() ?: ""
        }
    }
}
