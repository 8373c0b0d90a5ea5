package unnamed

/**
 * The store's built-in subscription offers, which the payments screen lists ("the plans it sells
 * over the publishing and building tools it runs … the built-in offers, not a live list"). The
 * tree names no plan, so these are the plainest such offers: one plan for each tool, monthly.
 */
object SubscriptionCatalog {
    private val PLANS = listOf(
        SubscriptionPlan("publishing_monthly", "Publishing tools", "Publish your apps in the store.", 499, listPriceCents = 499),
        SubscriptionPlan("building_monthly", "Building tools", "Build your apps on the store's builders.", 999, listPriceCents = 999),
    )

    @JvmStatic
    fun plans(): List<SubscriptionPlan> = PLANS

    /** The catalogue's plan with [sku], or null. */
    @JvmStatic
    fun find(sku: String): SubscriptionPlan? = plans().firstOrNull { it.sku == sku }
}
