/*
 * Holds the resume state for BackgroundTaskRunner.runTask: each resume stores the result, sets the
 * label's sign bit and re-enters runTask.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class NContinuation(private val runner: BackgroundTaskRunner, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return runner.runTask(null, this)
    }
}
