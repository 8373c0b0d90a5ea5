/*
 * Fetches a repository README from Codeberg's raw file path, trying branch main, then master. It
 * returns the first successful body, or an empty string.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.util.concurrent.TimeUnit

suspend fun fetchReadme(fullName: String): String = withContext(Dispatchers.IO) {
    // The shared client is copied with a 10-second limit on each whole call.
    val client = ApiClient.client().newBuilder()
        .callTimeout(10, TimeUnit.SECONDS)
        .build()
    val branches = listOf("main", "master")
    // A failed request, non-success status or missing body yields null, so the next branch is
    // tried; e.g. "owner/app" first requests .../owner/app/raw/branch/main/README.md.
    branches.firstNotNullOfOrNull { branch ->
        try {
            val url = "https://codeberg.org/$fullName/raw/branch/$branch/README.md"
            val request = Request.Builder().url(url).build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    null
                } else {
                    response.body?.string()
                }
            }
        } catch (e: Exception) {
            null
        }
    } ?: ""
}
