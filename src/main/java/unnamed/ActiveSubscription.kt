/*
 * Holds one subscription's plan, price, billing cycle, timestamps and cancelled flag as an
 * immutable data class, with a formatted price label and a helper that returns a cancelled copy.
 */
package unnamed

public data class ActiveSubscription(
    public val sku: String = "",
    public val planName: String = "",
    private val priceCents: Long = 0,
    private val currency: String = "usd",
    private val cycle: BillingCycle = BillingCycle.MONTHLY,
    private val startedAt: Long = 0,
    public val renewsAt: Long = 0,
    public val cancelled: Boolean = false,
) {
    /**
     * Built on each read: the formatted price from PaidItem, then " / ", then the billing cycle's
     * label.
     */
    val priceLabel: String
        get() = PaidItem.Companion.formatPrice(priceCents, currency) + " / " + cycle.label

    public companion object {
        /**
         * Copies every field unchanged except cancelled, which is forced to true; calling it on an
         * already cancelled subscription returns an equal copy.
         */
        @JvmStatic
        public fun withCancelled(subscription: ActiveSubscription): ActiveSubscription =
            ActiveSubscription(
                subscription.sku,
                subscription.planName,
                subscription.priceCents,
                subscription.currency,
                subscription.cycle,
                subscription.startedAt,
                subscription.renewsAt,
                true,
            )
    }
}
