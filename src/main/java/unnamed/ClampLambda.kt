/*
 * Converts values between two scales while keeping the range side bounded. Kind 0 clamps the input
 * to minValue..maxValue before the forward conversion, and any other kind clamps what the inverse
 * conversion returns.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.ranges.coerceIn

class ClampLambda(
    val owner: ClampSpec,
    val kind: Int,
) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val rawValue = (value as Number).toDouble()
                // With a 0..10 range, an input of 12 becomes 10 before conversion.
                val clampedValue = rawValue.coerceIn(owner.minValue, owner.maxValue)
                return owner.forward.convert(clampedValue)
            }
            else -> {
                val doubleValue = (value as Number).toDouble()
                val mappedValue = owner.inverse.convert(doubleValue)
                return mappedValue.coerceIn(owner.minValue, owner.maxValue)
            }
        }
    }
}
