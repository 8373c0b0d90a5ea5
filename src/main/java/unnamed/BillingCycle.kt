package unnamed

/** How often a subscription plan renews; [label] names the period after a price ("$9.99 / month"). */
enum class BillingCycle(val label: String) {
    WEEKLY("week"),
    MONTHLY("month"),
    ANNUAL("year"),
}
