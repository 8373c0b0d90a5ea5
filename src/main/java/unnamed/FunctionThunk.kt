/*
 * Adapts an AnimationTransition to a no-argument function. Type 0 checks for pending change: the
 * value differs from the state value, a start time is set, or changed is true. Any other type
 * returns calculateState().
 */
package unnamed

class FunctionThunk(
    val transition: AnimationTransition,
    val type: Int
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return when (this.type) {
            0 -> transition.currentValue.value != transition.getStateValue() || transition.startTimeNanos.get() != Long.MIN_VALUE || transition.changed.value as Boolean
            else -> transition.calculateState()
        }
    }
}
