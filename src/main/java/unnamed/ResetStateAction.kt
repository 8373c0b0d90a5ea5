/*
 * The reset path clears the active flag both through activeState and setActive, and turns off all
 * four flags. It then restores the default color and a scale and alpha of 1, empties the history
 * if one exists, zeroes offset and timestamp, and returns Unit.
 */
package unnamed

/** Kind 0 yields the target itself; any other kind resets the target to its initial values. */
class ResetStateAction(
    @JvmField val target: ResettableState,
    @JvmField val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> return target
            else -> {
                val activeState = target.activeState
                activeState.value = false
                target.setActive(false)
                val flags = target.flags
                (flags.first as MutableValueState).value = false
                (flags.second as MutableValueState).value = false
                (flags.third as MutableValueState).value = false
                (flags.fourth as MutableValueState).value = false
                target.color = ColorConstants.defaultColor
                target.scale = 1.0f
                target.alpha = 1.0f
                val history = target.history
                if (history != null) {
                    // Nulls every slot as well as zeroing size, so the array keeps its length but
                    // holds no stale references.
                    history.items.fill(null)
                    history.size = 0
                }
                target.offset = OffsetConstants.zero
                target.timestamp = 0L
                return Unit
            }
        }
    }
}
