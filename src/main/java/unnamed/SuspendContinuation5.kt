// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds AppCatalogRepository.load's state across a suspension, so its values survive until load is
 * re-entered.
 */
final class SuspendContinuation5(val owner: AppCatalogRepository, impl: Continuation<Any?>?) : ContinuationImpl(impl) {
    @JvmField
    var pending: AnchorBounds? = null
    @JvmField
    var spilledArgs: Array<Any?>? = null
    @JvmField
    var savedIndex: Int = 0
    @JvmField
    var savedCount: Int = 0
    @JvmField
    var resumeResult: Any? = null
    @JvmField
    var labelBits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.resumeResult = result
        // Setting the top bit of labelBits before re-entering load flags the call as a resumption.
        this.labelBits = (this.labelBits or Int.MIN_VALUE)
        // Passes null for load's first argument.
        return this.owner.load(null, this)
    }
}
