/*
 * Continuation that re-enters OffsetCache.addDelta on resume: it stores the result, sets label's
 * sign bit, and calls addDelta again with a zero delta and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes OffsetCache.addDelta after a suspension
class RetryContinuation(
    val cache: OffsetCache,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.result = value
        this.label = this.label or Int.MIN_VALUE
        return this.cache.addDelta(0.0f, this)
    }
}
