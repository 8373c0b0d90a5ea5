/*
 * Runs PlanExecutor.execute for a plan on the IO dispatcher, returning its result.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Execute a plan.
 */
suspend fun execute(plan: SubscriptionPlan) = withContext(Dispatchers.IO) {
    PlanExecutor.execute(plan)
}
