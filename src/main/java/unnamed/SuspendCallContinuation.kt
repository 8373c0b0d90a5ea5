/*
 * Continuation for a suspending call on SuspendCallOwner: on resume it stores the incoming result
 * and calls the owner's call again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendCallContinuation(
    val owner: SuspendCallOwner,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    var result: Result<Any?> = Result.success(null)
    /**
     * Its top bit is set on each resume, and the owner reads it.
     */
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // marks this call as a resumption of the owner's suspended call
        this.labelBits = this.labelBits or Int.MIN_VALUE
        // The null and 0f arguments are passed as shown; only this continuation carries state into
        // the call.
        return owner.call(null, 0f, this)
    }
}
