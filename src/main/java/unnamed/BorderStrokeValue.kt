/*
 * Pairs a border width with a brush; equality compares widths through DpUnits.isEqual rather than
 * plain float equality, and toString prints the width via DpUnits.format.
 */
package unnamed

data class BorderStrokeValue(val width: Float, val brush: Brush) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderStrokeValue) return false
        return DpUnits.isEqual(width, other.width) && brush == other.brush
    }

    override fun hashCode(): Int {
        return brush.hashCode() + width.hashCode() * 31
    }

    override fun toString(): String {
        return "BorderStroke(width=" + DpUnits.format(width) + ", brush=" + brush + ")"
    }
}
