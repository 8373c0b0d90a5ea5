/*
 * Holds the resume state for ChunkLoader.load: each resume stores the result, sets the label's
 * sign bit and calls load again with itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation used by [ChunkLoader.load]. */
class CContinuation(
    private val loader: ChunkLoader,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(
        result: Any?
    ): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return loader.load(null, 0, this)
    }
}
