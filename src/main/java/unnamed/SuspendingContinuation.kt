/*
 * A continuation frame for a call on host. On resume it stores the value, sets the sign bit of
 * label to mark re-entry, and calls host.resume with itself. The owner and lambda fields keep
 * state across the suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda

class SuspendingContinuation(private val host: ChipColors, impl: ContinuationImpl?) : ContinuationImpl(impl) {
    var owner: Dispatcher? = null
    var lambda: SuspendLambda? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(v: Result<Any?>): Any? {
        result = v.value
        label = label or Int.MIN_VALUE
        return host.resume(null, null, this)
    }
}
