/*
 * Holds the resume state for CoroutineHost.execute. On resume it stores the result, sets the sign
 * bit of label, and re-enters execute with this same object, passing 0L and null for the other
 * arguments.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Job

/** Continuation state for the suspending [CoroutineHost.execute] call. */
class FetchContinuation2(
    @JvmField val owner: CoroutineHost,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    @JvmField var job: Job? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return owner.execute(0L, null, this)
    }
}
