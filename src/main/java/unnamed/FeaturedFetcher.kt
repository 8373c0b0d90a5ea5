/*
 * Fetches the featured list as raw text with a blocking call on the view model's HTTP client; use
 * closes the response, and a missing body yields an empty string.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import okhttp3.Request

class FeaturedFetcher(
    private val app: AppViewModel
) {
    suspend fun fetch(): String {
        val request = Request.Builder()
            .url("https://cdn.jsdelivr.net/gh/example-dev/appstore-metadata@gh-pages/featured.json")
            .build()
            
        return app.httpClient.newCall(request).execute().use { response ->
            response.body?.string() ?: ""
        }
    }
}
