/*
 * Fetches an index document and its detached signature from the configured base URL concurrently
 * and returns both bodies, with the signature trimmed. A blank URL, a null or unsuccessful
 * response, a missing body or any exception yields null instead.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import okhttp3.Request
import okhttp3.Response

internal suspend fun FetchIndexLambda(scope: CoroutineScope): AppUpdateFetcher.IndexPair? {
    // The trailing slash is dropped so each appended path gets exactly one separator.
    val baseUrl = AppUpdateFetcher.baseUrl().trim().trimEnd('/')
    if (baseUrl.isEmpty()) return null

    return try {
        val indexRequest = Request.Builder()
            .url("$baseUrl/index.json")
            .build()
        val sigRequest = Request.Builder()
            .url("$baseUrl/index.json.sig")
            .build()

        val indexDef = scope.async { AppUpdateFetcher.execute(indexRequest) }
        val sigDef = scope.async { AppUpdateFetcher.execute(sigRequest) }

        val indexResp: Response? = indexDef.await()
        val sigResp: Response? = sigDef.await()

        // Whichever response did arrive is closed here, because the use blocks below are never
        // reached on this path.
        if (indexResp == null || sigResp == null) {
            indexResp?.close()
            sigResp?.close()
            return null
        }

        indexResp.use { indexHttp ->
            sigResp.use { sigHttp ->
                if (!indexHttp.isSuccessful || !sigHttp.isSuccessful) return null
                val json = indexHttp.body?.string() ?: return null
                val sig = sigHttp.body?.string() ?: return null
                AppUpdateFetcher.IndexPair(json, sig.trim())
            }
        }
    } catch (e: Exception) {
        null
    }
}
