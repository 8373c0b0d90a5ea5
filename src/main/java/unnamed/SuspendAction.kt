/*
 * A suspend lambda for which every lambdaId, including ids not listed, ends in hiding the
 * navigator.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendAction(val action: AppNavigator, val lambdaId: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (lambdaId) {
            0 -> action.hide()
            1 -> action.hide()
            else -> action.hide()
        }
    }
}
