/*
 * Downloads the Flathub appstream document for one app id as raw text, using a copy of the shared
 * HTTP client.
 */
package unnamed

import java.util.concurrent.TimeUnit
import okhttp3.Request

suspend fun fetchAppStream(appId: String): String {
    // The copied builder adds a 10-second whole-call timeout to this request's client only.
    val client = ApiClient.client().newBuilder()
        .callTimeout(10, TimeUnit.SECONDS)
        .build()
    val request = Request.Builder()
        .url("https://flathub.org/api/v2/appstream/$appId")
        .build()
    // A response without a body yields an empty string.
    return client.newCall(request).execute().use { it.body?.string() ?: "" }
}
