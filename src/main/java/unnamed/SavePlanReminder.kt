package unnamed

import com.renvilor.vyxelapps.AppViewModel
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [PlanExecutionLambda] on the IO dispatcher, saves a purchasable plan to
 * [SubscriptionStore], then removes the plan from the cart and refreshes the
 * subscriptions in the state.
 */
private class SavePlanReminder(
    private val owner: AppViewModel,
    private val plan: SubscriptionPlan,
) {
    suspend fun execute() {
        try {
            withContext(Dispatchers.IO, PlanExecutionLambda(plan))
        } catch (e: Exception) {
            // Failures of the background step are ignored.
        }

        // Store the plan in SubscriptionStore, replacing any entry with the same sku.
        val app = owner.getApplication<android.app.Application>()
        val store = SubscriptionStore
        val nowMs = System.currentTimeMillis()
        if (plan.isPurchasable) {
            val cycle  = plan.cycle!!
            val active = ActiveSubscription(
                sku          = plan.sku,
                userLabel    = plan.name,
                priceCents   = plan.priceCents,
                currency     = plan.currency,
                cycle        = cycle,
                purchasedAt  = nowMs,
                renewsAt     = Calendar.getInstance().apply {
                    timeInMillis = nowMs
                    when (cycle) {
                        BillingCycle.WEEKLY  -> add(Calendar.DAY_OF_YEAR, 7)
                        BillingCycle.MONTHLY -> add(Calendar.MONTH, 1)
                        BillingCycle.ANNUAL  -> add(Calendar.YEAR, 1)
                    }
                }.timeInMillis,
                autoRenew    = false,
            )
            store.save(app, store.load(app).filter { it.sku != plan.sku } + active)
        }

        // Remove the plan from the cart and refresh the subscriptions.
        val state = owner.currentState()
        owner.setState(state.copy(cart = owner.currentState().cart.filter { c -> c.sku != plan.sku }, subscriptions = store.load(app)))
    }
}
