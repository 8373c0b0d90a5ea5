package unnamed

class FixedSizeMeasurePolicy(
    val state: MenuState
) : ip4 {
    override fun a(density: jv0): Int = 0
    /**
     * NaN becomes 0, negatives clamp to 0 and fractions truncate, so 12.7 gives 12.
     */
    override fun b(density: jv0): Int = state.layoutState.heightState.h().let { if (it.isNaN()) 0 else it.toInt().coerceAtLeast(0) }
    
    /**
     * Reports zero for three of the four intrinsic sizes; only b reads the state's height.
     */
    override fun c(density: jv0, layoutDirection: c52): Int = 0
    override fun d(density: jv0, layoutDirection: c52): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FixedSizeMeasurePolicy) return false
        // Equality and hash depend only on state, so two policies for the same state compare
        // equal.
        return state == other.state
    }

    override fun hashCode(): Int = state.hashCode()
}
