/*
 * Holds a text style as an immutable value with hand-written equality. equals compares all
 * fourteen fields, and hashCode mixes the same fourteen, so styles built from equal values compare
 * equal and hash alike.
 */
package unnamed

class TextStyle(
    val label: String,
    val items: List<*>,
    val weight: Int,
    val leading: Brush?,
    val leadingGap: Float,
    val trailing: Brush?,
    val trailingGap: Float,
    val paddingStart: Float,
    val maxLines: Int,
    val overflow: Int,
    val lineHeight: Float,
    val letterSpacing: Float,
    val fontSize: Float,
    val alpha: Float,
) : StyleBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The check needs the exact class, so an instance of any subclass never equals a
        // TextStyle, even with the same fields.
        if (other == null || other.javaClass != TextStyle::class.java) return false
        other as TextStyle
        // Because && stops at the first mismatch, the items list is compared element by element
        // only after every other field already matches.
        return label == other.label &&
            leading == other.leading &&
            leadingGap == other.leadingGap &&
            trailing == other.trailing &&
            trailingGap == other.trailingGap &&
            paddingStart == other.paddingStart &&
            maxLines == other.maxLines &&
            overflow == other.overflow &&
            lineHeight == other.lineHeight &&
            letterSpacing == other.letterSpacing &&
            fontSize == other.fontSize &&
            alpha == other.alpha &&
            weight == other.weight &&
            items == other.items
    }

    /**
     * Each step multiplies by 31 and adds the next field, with 0 for a null leading or trailing
     * brush. The terms run in a different order from equals, which does not affect whether equal
     * styles share a hash.
     */
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + (leading?.hashCode() ?: 0)
        result = 31 * result + leadingGap.hashCode()
        result = 31 * result + (trailing?.hashCode() ?: 0)
        result = 31 * result + trailingGap.hashCode()
        result = 31 * result + paddingStart.hashCode()
        result = 31 * result + maxLines.hashCode()
        result = 31 * result + overflow.hashCode()
        result = 31 * result + lineHeight.hashCode()
        result = 31 * result + letterSpacing.hashCode()
        result = 31 * result + fontSize.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + weight.hashCode()
        return result
    }
}
