/*
 * On resumption, records the result, flags the label and hands itself to host.execute with a null
 * first argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ScopedContinuation(
    private val host: ContinuationOwner,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    var result: Any? = null

    var label: Int = 0

    var holder: ContinuationHolder<*>? = null

    var cursor: ContinuationOwner? = null

    var completed = false

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing in Int.MIN_VALUE sets only the sign bit, leaving the label's value bits intact.
        this.label = this.label or Int.MIN_VALUE
        return host.execute(null, this)
    }
}
