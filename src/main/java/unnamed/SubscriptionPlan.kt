package unnamed

data class SubscriptionPlan(
    val sku: String = "",
    val name: String = "",
    val description: String = "",
    val priceCents: Long = 0,
    val currency: String = "usd",
    val cycle: BillingCycle = BillingCycle.MONTHLY,
    val listPriceCents: Long = 0,
) {
    /**
     * A blank sku or a zero price makes the plan not purchasable, so free plans can't be bought.
     */
    val isPurchasable: Boolean get() = sku.isNotBlank() && priceCents > 0

    /** Recurring charge label: the formatted price followed by the cycle label. */
    fun formatPriceWithCycle(): String =
        "${PaidItem.formatPrice(priceCents, currency)} / ${cycle.label}"

    /** Formatted list (regular) price. */
    fun getListPriceLabel(): String = PaidItem.formatPrice(listPriceCents, currency)

    /**
     * Formatted price the plan works out to per month. Lets weekly/monthly/yearly
     * cycles compare on the same axis.
     */
    fun getMonthlyPriceLabel(): String {
        val monthlyCents = when (cycle) {
            // The result is truncated toward zero. For example, 999 cents a week gives 999 × 4.345
            // = 4340.655, which becomes 4340.
            BillingCycle.WEEKLY -> (priceCents * 4.345).toLong()  // ~avg weeks/month
            BillingCycle.MONTHLY -> priceCents
            // This is integer division, so it rounds down. For example, 9999 / 12 = 833.
            BillingCycle.ANNUAL -> priceCents / 12
        }
        return PaidItem.formatPrice(monthlyCents, currency)
    }

    /**
     * A zero price is never counted as discounted. For example, list 1299 with price 999 gives
     * true.
     */
    val isDiscounted: Boolean get() = listPriceCents > priceCents && priceCents > 0

    companion object
}
