/*
 * Reports whether the wrapped float is strictly above zero; NaN gives false.
 */
package unnamed

class PositiveFloatPredicate(private val value: Float) {
    fun isPositive(): Boolean {
        return value > 0f
    }
}
