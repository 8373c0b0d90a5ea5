/*
 * Downloads one app's appstream data from Flathub with a synchronous OkHttp execute call inside
 * use, which closes the response, and returns an empty string when there is no body.
 */
package unnamed

import okhttp3.OkHttpClient
import okhttp3.Request

class AppStreamFetcher(
    private val httpClient: OkHttpClient,
    private val appId: String
) {
    suspend fun fetch(): String {
        return httpClient.newCall(
            Request.Builder()
                .url("https://flathub.org/api/v2/appstream/$appId")
                .build(),
        ).execute().use { response -> response.body?.string().orEmpty() }
    }
}
