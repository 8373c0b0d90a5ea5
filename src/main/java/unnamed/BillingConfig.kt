package unnamed

/**
 * Where the store's checkout backend is. The store sets no address in this build: it is blank,
 * checkout is not configured and nothing is charged. The JVM property `vyxel.checkoutUrl` sets
 * one (for example `https://checkout.example/checkout`, which the stub server plays, unpaid).
 */
object BillingConfig {
    const val CHECKOUT_URL = "vyxel.checkoutUrl"

    @Volatile
    @JvmStatic
    var checkoutUrl: String = System.getProperty(CHECKOUT_URL).orEmpty().trim()

    @JvmStatic
    fun isConfigured(): Boolean = checkoutUrl.isNotBlank()
}
