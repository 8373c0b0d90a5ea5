/*
 * Resumes a suspended FlingHandler.handle call by saving the incoming result and calling handle
 * again, with zero for both longs and itself as the continuation, and passes on what handle
 * returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation4(
    val owner: FlingHandler,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var savedX: Long = 0
    var savedY: Long = 0
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks the call as a resumption
        state = state or Int.MIN_VALUE
        return owner.handle(0L, 0L, this)
    }
}
