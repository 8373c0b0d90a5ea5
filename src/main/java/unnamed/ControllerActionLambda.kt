package unnamed

import kotlinx.coroutines.CoroutineScope

// Runs one of the controller's two suspending actions; variant 0 picks the first, any other the second.
internal class ControllerActionLambda(
    private val owner: ActionOwner,
    private val variant: Int,
) {
    /**
     * Suspends until the chosen action returns; an exception from it propagates to the caller.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                owner.controller.firstAction.perform()
            }
            else -> {
                owner.controller.secondAction.execute()
            }
        }
    }
}
