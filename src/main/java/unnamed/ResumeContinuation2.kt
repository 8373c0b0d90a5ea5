/*
 * Carries a suspended call's result and label back to its owner. Each resume stores the result,
 * sets the label's sign bit and re-enters owner.handleResume with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResumeContinuation2(
    private val owner: CoroutineOwner,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        // The sign bit marks a resumed call for the owner
        this.label = label or Int.MIN_VALUE
        return owner.handleResume(this)
    }
}
