package unnamed

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * One paid thing the store sells (a paid app or a subscription plan) as it sits in the cart and
 * goes to checkout. Prices are in cents; [cycle] is null for a one-off purchase.
 */
data class PaidItem(
    val sku: String = "",
    val name: String = "",
    val price: Long = 0,
    val currency: String = "usd",
    val cycle: BillingCycle? = null,
) {
    companion object {
        /** Cents in the currency, e.g. 999 usd as "$9.99"; an unknown code follows the amount. */
        @JvmStatic
        fun formatPrice(cents: Long, currency: String): String = try {
            NumberFormat.getCurrencyInstance(Locale.US).apply {
                this.currency = Currency.getInstance(currency.uppercase(Locale.ROOT))
            }.format(cents / 100.0)
        } catch (_: IllegalArgumentException) {
            String.format(Locale.US, "%.2f %s", cents / 100.0, currency.uppercase(Locale.ROOT))
        }
    }
}
