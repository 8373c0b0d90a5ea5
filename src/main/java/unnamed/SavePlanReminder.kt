package unnamed

import android.widget.Toast
import com.renvilor.vyxelapps.AppViewModel
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [PlanExecutionLambda] on the IO dispatcher, saves a purchasable plan whose checkout
 * completed (a paid answer) to [SubscriptionStore], then removes the plan from the cart and refreshes the
 * subscriptions in the state. Gives the checkout's outcome (null when it failed outright).
 */
private class SavePlanReminder(
    private val owner: AppViewModel,
    private val plan: SubscriptionPlan,
) {
    suspend fun execute(): CheckoutError? {
        var result: CheckoutError? = null
        try {
            result = unnamed.execute(plan)
        } catch (e: Exception) {
            // A background step that fails leaves result null: nothing is recorded.
        }

        // Store a paid plan in SubscriptionStore, replacing any entry with the same sku.
        val app = owner.getApplication<android.app.Application>()
        val store = SubscriptionStore
        val nowMs = System.currentTimeMillis()
        if (plan.isPurchasable && result is CheckoutError.Completed) {
            val cycle  = plan.cycle!!
            val active = ActiveSubscription(
                sku          = plan.sku,
                planName     = plan.name,
                priceCents   = plan.priceCents,
                currency     = plan.currency,
                cycle        = cycle,
                startedAt    = nowMs,
                renewsAt     = Calendar.getInstance().apply {
                    timeInMillis = nowMs
                    when (cycle) {
                        BillingCycle.WEEKLY  -> add(Calendar.DAY_OF_YEAR, 7)
                        BillingCycle.MONTHLY -> add(Calendar.MONTH, 1)
                        BillingCycle.ANNUAL  -> add(Calendar.YEAR, 1)
                    }
                }.timeInMillis,
            )
            store.save(app, store.load(app).filter { it.sku != plan.sku } + active)
        }

        // Remove the plan from the cart and refresh the subscriptions.
        val state = owner.currentState()
        owner.setState(state.copy(cart = owner.currentState().cart.filter { c -> c.sku != plan.sku }, subscriptions = store.load(app)))
        return result
    }
}

/**
 * Buys [plan] (the Subscribe action): only a purchasable plan goes to checkout, and only a paid
 * one is recorded on the device; an answer other than paid shows the checkout's message.
 */
suspend fun purchasePlan(viewModel: AppViewModel, plan: SubscriptionPlan) {
    if (!plan.isPurchasable) return
    val result = SavePlanReminder(viewModel, plan).execute()
    if (result !is CheckoutError.Completed) {
        val message = (result ?: PaymentJson.toPaymentResult(PaymentStatus.FAILED, null)).message
        withContext(Dispatchers.Main) { Toast.makeText(viewModel.appContext, message, Toast.LENGTH_LONG).show() }
    }
}
