/*
 * Holds state for a suspended awaitDelay call on owner. Resuming stores the result, sets label's
 * sign bit and calls awaitDelay again with 0L, null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendDelegateContinuation(
    val owner: CoroutineHost,
    continuation: ContinuationImpl,
) : ContinuationImpl(continuation) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Integer.MIN_VALUE
        return owner.awaitDelay(0L, null, this)
    }
}
