/*
 * A continuation frame that records the resumed value, sets the sign bit of label, and reenters
 * target.resume with three null arguments and itself. This lets the suspended call continue from
 * its saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateContinuation(
    private val target: ScrollMetrics,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return target.resume(null, null, null, this)
    }
}
