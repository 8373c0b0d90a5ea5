/*
 * Executes the request synchronously on TrustStateStore's client and returns null on any
 * exception.
 */
package unnamed

import okhttp3.Request
import okhttp3.Response

suspend fun executeSignatureRequest(sigReq: Request): Response? = try {
    val existing = unnamed.TrustStateStore.client().newCall(sigReq).execute()
    existing
} catch (_: Exception) { null }
