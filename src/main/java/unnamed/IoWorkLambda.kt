/*
 * Runs a RefreshIndexTask built from the runner on the IO dispatcher and returns that task's
 * result.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IoWorkLambda(
    private val runner: BackgroundTaskRunner
) {

    suspend operator fun invoke(): Any? =
        withContext(Dispatchers.IO, RefreshIndexTask(runner))

}
