/*
 * A singleton reference to kotlin.math.min over two Ints, usable wherever a two-argument Int
 * function is expected.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.min

object MinReference : FunctionReferenceImpl(2, Class.forName("kotlin.math.MathKt"), "min", "min(II)I", 1), Function2<Int, Int, Int> {
    override fun invoke(p1: Int, p2: Int) =
        min(p1, p2)
}
