/*
 * Continuation that holds saved values and a label for ChunkProcessor.process across suspensions.
 * On resume, invokeSuspend stores the result, sets the sign bit of label and calls process again
 * with null, 0, false and 0, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.UnsupportedEncodingException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public final class ProcessingContinuation(
    private val owner: ChunkProcessor,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    internal var savedInt0 = 0
    internal var savedInt1 = 0
    internal var savedObject0: Any? = null
    internal var savedObject1: Any? = null
    internal var savedFlag = false
    internal var label = 0
    internal var result: Result<Any?> = Result.success(null)

    @Throws(UnsupportedEncodingException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit is added and the low bits are kept, so label 2 becomes Int.MIN_VALUE
        // or 2.
        this.label = this.label or Int.MIN_VALUE

        return owner.process(null, 0, false, 0, this)
    }
}
