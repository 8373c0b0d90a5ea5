/*
 * Positions content vertically by passing its size and the available height to the wrapped
 * Alignment2. Equality compares the alignments, while hashing uses only the alignment's bias.
 */
package unnamed

class VerticalAlignment(
    val alignment: Alignment2
) : VerticalPositionProvider {
    // the lower 32 bits of the packed space hold the available height
    override fun calculatePosition(
        context: PositionContext,
        space: Long,
        size: Int
    ): Int = alignment.align(size, (space and 0xffffffffL).toInt())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is VerticalAlignment && alignment == other.alignment
    }

    override fun hashCode(): Int = alignment.bias.hashCode()

    override fun toString(): String = "Vertical(alignment=$alignment)"
}
