/*
 * Packs three two-argument functions into one class, chosen by variant. The shared instances cover
 * a spring animation spec, a check for reaching the post-exit state, and failing a DataStore
 * scope's completion.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

class SwitchLambda(arity: Int, val variant: Int) : Lambda<Any>(arity), Function2<Any?, Any?, Any> {
    companion object {
        @JvmField
        val animationSpec = SwitchLambda(2, 0)
        @JvmField
        val postExitCheck = SwitchLambda(2, 1)
        @JvmField
        val dataStoreCancel = SwitchLambda(2, 2)
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        // Any variant other than 0 and 1 takes the DataStore branch. That branch uses the given
        // throwable or, when it is null, a new CancellationException.
        when (variant) {
            0 -> {
                val l1 = (p1 as LongComparator).value
                val l2 = (p2 as LongComparator).value
                val thresholds = VisibilityThresholds.thresholds
                // 4294967297L packs the value 1 into both 32-bit halves
                return AnimationSpecs.springSpec(0f, 400f, LongComparator(4294967297L), 1)
            }
            1 -> {
                val first = p1 as EnterExitState
                val second = p2 as EnterExitState
                // True only when both states are PostExit.
                return first == second && second == EnterExitState.PostExit
            }
            else -> {
                (p1 as DataStoreScope).completion.completeExceptionally(p2 as Throwable? ?: CancellationException("DataStore scope was cancelled before updateData could complete"))
                return Unit
            }
        }
    }
}
