/*
 * Downloads a project's README.md as text from GitLab raw URLs built from fullName, returning an
 * empty string when no branch gives a successful response.
 */
package unnamed

import java.util.concurrent.TimeUnit
import okhttp3.Request

class ReadmeFetcher(private val fullName: String) {
    suspend fun fetch(): String {
        // Each attempt is capped at a 10-second call timeout.
        val client = ApiClient.client().newBuilder().callTimeout(10, TimeUnit.SECONDS).build()
        // Tries the common default branch names in turn; the first README found wins.
        for (branch in listOf("main", "master", "HEAD")) {
            val content = try {
                val resp = client.newCall(
                    Request.Builder().url("https://gitlab.com/$fullName/-/raw/$branch/README.md").build(),
                ).execute()
                // A non-success status or missing body counts as not found; use closes the
                // response either way.
                resp.use { if (it.isSuccessful) it.body?.string() else null }
            } catch (e: Exception) {
                null
            }
            if (content != null) return content
        }
        return ""
    }
}
