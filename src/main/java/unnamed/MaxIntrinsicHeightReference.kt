/*
 * A singleton function reference to IntrinsicMeasurable.maxIntrinsicHeight that passes the
 * receiver and its Int argument straight through, so it can stand as a two-argument function.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

object MaxIntrinsicHeightReference : FunctionReferenceImpl(2, IntrinsicMeasurable::class.java, "maxIntrinsicHeight", "maxIntrinsicHeight(I)I", 0), Function2<IntrinsicMeasurable, Int, Int> {
    override fun invoke(p1: IntrinsicMeasurable, p2: Int) =
        p1.maxIntrinsicHeight(p2)
}
