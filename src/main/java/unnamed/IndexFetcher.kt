/*
 * Downloads index.json and index.json.sig from the configured base URL at the same time, and
 * returns both bodies as one Storage.Result. It returns null when the URL is blank, when either
 * response is missing or unsuccessful, or when a body is absent. It also returns null when a
 * non-cancellation exception is thrown. fetch starts both requests on the given scope, waits for
 * both, and then hands them to readBodies, which owns and closes the two responses.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.Request
import okhttp3.Response

class IndexFetcher(private val scope: CoroutineScope) {
    suspend fun fetch(): Storage.Result? {
        // Trailing slashes are removed, so a base ending in one or several '/' still gets exactly
        // one '/' before the file name.
        val baseUrl = Storage.baseUrl().trim().trimEnd('/')
        if (baseUrl.isEmpty()) return null

        return try {
            val indexRequest = Request.Builder().url("$baseUrl/index.json").build()
            val sigRequest = Request.Builder().url("$baseUrl/index.json.sig").build()

            // Both requests start before either is awaited, so they run concurrently. A response
            // that arrives after a cancel is closed, since no one awaits it.
            val indexDeferred = scope.async { executeSignatureRequest(indexRequest).also { if (!isActive) it?.close() } }
            val sigDeferred = scope.async { executeSignatureRequest(sigRequest).also { if (!isActive) it?.close() } }

            val rawResponse = indexDeferred.await()
            val sigResponse = sigDeferred.await()

            readBodies(rawResponse, sigResponse)
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than turned into null, so the cancelled caller's
            // coroutine still ends as cancelled.
            throw e
        } catch (e: Exception) {
            null
        }
    }

    private fun readBodies(
        rawResponse: Response?,
        sigResponse: Response?
    ): Storage.Result? {
        // When only one response exists, it is still closed before returning.
        if (rawResponse == null || sigResponse == null) {
            rawResponse?.close()
            sigResponse?.close()
            return null
        }

        // The nested use blocks close both responses on every path, including the early null
        // returns inside them.
        return rawResponse.use { rawRaw ->
            sigResponse.use { sigRaw ->
                if (!rawRaw.isSuccessful || !sigRaw.isSuccessful) return@use null
                val rawText = rawRaw.body?.string() ?: return@use null
                // The signature text is trimmed, so a trailing newline does not become part of it.
                // The index body is kept exactly as received.
                val sigText = sigRaw.body?.string()?.trim() ?: return@use null

                Storage.Result(rawText, sigText)
            }
        }
    }
}
