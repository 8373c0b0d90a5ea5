package unnamed

/**
 * The store's built-in subscription offers, which the payments screen lists. No plan is defined
 * anywhere in this build, so the catalogue is empty.
 */
object SubscriptionCatalog {
    @JvmStatic
    fun plans(): List<SubscriptionPlan> = emptyList()

    /** The catalogue's plan with [sku], or null. */
    @JvmStatic
    fun find(sku: String): SubscriptionPlan? = plans().firstOrNull { it.sku == sku }
}
