/*
 * Holds the resume state for CatalogSource.step: two object slots, three int slots and a boolean
 * slot, plus label and result. On resume it records the result, sets label's sign bit and calls
 * step again with itself, so step can read those slots back.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StepContinuation(private val owner: CatalogSource, completion: Continuation<StepContinuation>) : ContinuationImpl(completion as Continuation<Any?>) {
    @JvmField var `L$0`: Any? = null
    @JvmField var `L$1`: Any? = null
    @JvmField var `I$0`: Int = 0
    @JvmField var `I$1`: Int = 0
    @JvmField var `I$2`: Int = 0
    @JvmField var `Z$0`: Boolean = false
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return owner.step(this)
    }
}
