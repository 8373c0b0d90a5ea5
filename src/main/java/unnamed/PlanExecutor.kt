package unnamed

import com.google.gson.JsonParser

/** Runs the checkout of a subscription plan. */
object PlanExecutor {
    /**
     * Checks [plan] out at the backend. Only an answer with `"paid": true` completes; any other
     * answer, or none, is the failed payment; an unconfigured checkout says so.
     * Blocking: callers run it on the IO dispatcher.
     */
    fun execute(plan: SubscriptionPlan): CheckoutError {
        val item = PaidItem(plan.sku, plan.name, plan.priceCents, plan.currency, plan.cycle)
        val answer = checkoutAnswer(item)
            ?: return if (BillingConfig.isConfigured()) PaymentJson.toPaymentResult(PaymentStatus.FAILED, null)
            else CheckoutError.Message("Checkout is not configured in this build; nothing will be charged.")
        val obj = try { JsonParser.parseString(answer).asJsonObject } catch (_: Exception) { null }
        val paid = obj?.get("paid")?.let { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean && it.asBoolean } == true
        return if (paid) PaymentJson.toPaymentResult(PaymentStatus.COMPLETED, PaymentJson.getStringField(obj!!, "status"))
        else PaymentJson.toPaymentResult(PaymentStatus.FAILED, null)
    }
}
