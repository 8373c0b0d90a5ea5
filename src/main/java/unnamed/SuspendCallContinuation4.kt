/*
 * Continuation that records its resumption result, sets the sign bit of resultFlags, and re-enters
 * the owner's awaitAt with position 0 and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendCallContinuation4(
    @JvmField val owner: UpType,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var resultFlags: Int = 0
    var position: Long = 0L
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        resultFlags = this.resultFlags or Int.MIN_VALUE

        return owner.awaitAt(0L, this)
    }
}
