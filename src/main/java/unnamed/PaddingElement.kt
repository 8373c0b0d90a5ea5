/*
 * Describes padding for each side, creating or updating a PaddingNode with those values and RTL
 * awareness on; equality covers the four sides only.
 */
package unnamed

internal class PaddingElement(
    val start: Float,
    val top: Float,
    val end: Float,
    val bottom: Float,
    val inspectorInfo: Function1<*, *>,
) : ModifierNodeElement2() {
    init {
        // All four sides are checked before failing; NaN counts as allowed.
        if (!((start >= 0.0f || start.isNaN()) and
                (top >= 0.0f || top.isNaN()) and
                (end >= 0.0f || end.isNaN()) and
                (bottom >= 0.0f || bottom.isNaN()))
        ) {
            throwIllegalArgument("Padding must be non-negative")
        }
    }

    override fun create(): ModifierNode2 =
        PaddingNode().apply {
            this.start = this@PaddingElement.start
            this.top = this@PaddingElement.top
            this.end = this@PaddingElement.end
            this.bottom = this@PaddingElement.bottom
            // rtlAware is fixed to true here and in update.
            rtlAware = true
        }

    override fun update(nj: ModifierNode2) {
        // The cast assumes the node was produced by create of this element type.
        nj as PaddingNode
        nj.start = start
        nj.top = top
        nj.end = end
        nj.bottom = bottom
        nj.rtlAware = true
    }

    /**
     * Folds the four side hashes with factor 31, then adds the constant rtlAware flag.
     */
    override fun hashCode(): Int =
        ((((start.hashCode() * 31 + top.hashCode()) * 31 + end.hashCode()) * 31 + bottom.hashCode()) * 31) +
            true.hashCode()

    /**
     * inspectorInfo is not compared, so elements differing only in it are equal.
     */
    override fun equals(other: Any?): Boolean =
        other is PaddingElement &&
            start == other.start &&
            top == other.top &&
            end == other.end &&
            bottom == other.bottom
}
