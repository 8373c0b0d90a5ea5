/*
 * Sends a HEAD request to baseUrl + name and returns that URL on a 2xx status, or null on any
 * other status or any exception.
 */
package unnamed

import okhttp3.OkHttpClient
import okhttp3.Request

internal suspend fun urlReachabilityCheck(
    baseUrl: String,
    name: String,
    client: OkHttpClient,
): String? {
    val url = baseUrl + name
    return try {
        val response = client.newCall(Request.Builder().url(url).head().build()).execute()
        val successful = response.isSuccessful
        response.close()
        if (successful) url else null
    } catch (e: Exception) {
        null
    }
}
