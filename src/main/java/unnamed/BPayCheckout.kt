/*
 * Holds the checkout details a payment flow needs. fromJson builds it from a JSON string, reading
 * every field under a snake_case or a camelCase name, and turns any failure into an all-default
 * instance. isReady and isHttpsCheckout are computed from the stored strings on each read, so they
 * never go stale.
 */
package unnamed

import com.google.gson.JsonObject
import com.google.gson.JsonParser

data class BPayCheckout(
    private val clientSecret: String = "",
    val publishableKey: String = "",
    val profileId: String = "",
    val sdkAuthorization: String = "",
    private val sdkUrl: String = "",
    val checkoutUrl: String = "",
    private val amountCents: Long = 0L,
    private val currency: String = "usd",
    private val listPriceCents: Long = 0L
) {
    companion object {
        /** Parses a checkout JSON object into a [BPayCheckout]; blank or malformed input gives the default instance. */
        fun fromJson(json: String?): BPayCheckout {
            // Null, empty or whitespace-only input returns defaults without invoking the parser.
            if (json.isNullOrBlank()) return BPayCheckout()
            return try {
                // asJsonObject throws when the top level is an array or a primitive, and that
                // lands in the catch below.
                val obj: JsonObject = JsonParser.parseString(json).asJsonObject
                // Each field passes a snake_case and a camelCase key to PaymentJson; a blank
                // currency result becomes usd.
                BPayCheckout(
                    clientSecret = PaymentJson.getStringField(obj, "client_secret", "clientSecret"),
                    publishableKey = PaymentJson.getStringField(obj, "publishable_key", "publishableKey"),
                    profileId = PaymentJson.getStringField(obj, "profile_id", "profileId"),
                    sdkAuthorization = PaymentJson.getStringField(obj, "sdk_authorization", "sdkAuthorization"),
                    sdkUrl = PaymentJson.getStringField(obj, "sdk_url", "sdkUrl"),
                    checkoutUrl = PaymentJson.getStringField(obj, "checkout_url", "checkoutUrl"),
                    amountCents = PaymentJson.getLongField(obj, "amount_cents", "amountCents"),
                    currency = PaymentJson.getStringField(obj, "currency", "currency").ifBlank { "usd" },
                    listPriceCents = PaymentJson.getLongField(obj, "list_price_cents", "listPriceCents")
                )
            } catch (_: Exception) {
                // Any exception while parsing or reading fields discards partial results and
                // yields the default instance, whose isReady is false.
                BPayCheckout()
            }
        }
    }

    /**
     * All three credentials must be non-blank; the URLs and amounts play no part.
     */
    val isReady: Boolean get() = publishableKey.isNotBlank() && sdkAuthorization.isNotBlank() && clientSecret.isNotBlank()
    /**
     * A plain case-sensitive prefix test, so an empty or http URL gives false.
     */
    val isHttpsCheckout: Boolean get() = checkoutUrl.startsWith("https://")
}
