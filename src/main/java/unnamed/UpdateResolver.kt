/*
 * resolve adds the package name and SDK level to BASE_URL as query parameters and sends the
 * request through ApiClient's shared client on the IO dispatcher. It then turns the response
 * status and JSON body into a single UpdateCheckResult, so the caller gets a result value rather
 * than an exception.
 */
package unnamed

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

/**
 * Asks the self-update server whether a newer build of the store exists for this device. The
 * attestation token goes with every request; without one the server is not asked.
 */
object UpdateResolver {
    const val BASE_URL = "https://store-updates.example/v1/self-update"

    suspend fun resolve(sdkInt: Int, attestToken: String?, packageName: String): UpdateCheckResult {
        if (attestToken == null) return UpdateCheckResult.NotAttested
        return withContext(Dispatchers.IO) {
            try {
                val url = BASE_URL.toHttpUrl().newBuilder()
                    .addQueryParameter("package", packageName)
                    .addQueryParameter("sdk", sdkInt.toString())
                    .build()
                val request = Request.Builder().url(url).header("X-Attest-Token", attestToken).build()
                ApiClient.client().newCall(request).execute().use { resp ->
                    when {
                        // A 204 status means no update; a successful response whose body Gson
                        // parses to null (for example an empty body) also counts as up to date.
                        resp.code == 204 -> UpdateCheckResult.UpToDate
                        !resp.isSuccessful -> UpdateCheckResult.Failed("HTTP ${resp.code}")
                        else -> Gson().fromJson(resp.body?.string(), UpdateCheckResult.Offer::class.java)
                            ?.let { UpdateCheckResult.Available(it) } ?: UpdateCheckResult.UpToDate
                    }
                }
            } catch (e: Exception) {
                // Network and parse errors become Failed with the exception's message, or its
                // class name when the message is null, for example
                // Failed("SocketTimeoutException").
                UpdateCheckResult.Failed(e.message ?: e.javaClass.simpleName)
            }
        }
    }
}
