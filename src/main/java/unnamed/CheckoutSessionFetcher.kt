package unnamed

import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Asks the checkout backend to open a session for [item] (POST to BillingConfig.checkoutUrl) and
 * returns its answer; null when checkout is not configured or the backend cannot be reached.
 * Blocking: callers run it on the IO dispatcher.
 */
fun CheckoutSessionFetcher(item: PaidItem): BPayCheckout? = checkoutAnswer(item)?.let { BPayCheckout.fromJson(it) }

/** The backend's JSON answer to a checkout of [item], or null (not configured, unreachable, not 2xx). */
internal fun checkoutAnswer(item: PaidItem): String? {
    if (!BillingConfig.isConfigured()) return null
    val body = JsonObject().apply {
        addProperty("sku", item.sku)
        addProperty("name", item.name)
        addProperty("amount_cents", item.price)
        addProperty("currency", item.currency)
        item.cycle?.let { addProperty("cycle", it.name.lowercase()) }
    }
    return try {
        val request = Request.Builder().url(BillingConfig.checkoutUrl)
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        ApiClient.client().newCall(request).execute().use { if (it.isSuccessful) it.body?.string() else null }
    } catch (_: Exception) {
        null
    }
}
