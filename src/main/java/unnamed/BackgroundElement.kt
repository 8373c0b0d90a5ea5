/*
 * Describes a background to draw as an immutable element. create builds a BackgroundNode from
 * color, brush, alpha and shape, and update copies them onto an existing node. equals and hashCode
 * cover the same four values, so two elements with equal settings compare equal.
 */
package unnamed

/**
 * An element to draw a background.
 *
 * @param color Color to paint the background.
 * @param shape Shape of the background.
 */
private class BackgroundElement(
    private val color: ULong = Color2.g,
    private val brush: Brush? = null,
    private val shape: ContinuousRoundedRectangle
) : ModifierNodeElement2() {
    private val alpha = 1.0f

    override fun create() =
        BackgroundNode().also {
            it.color = color
            it.brush = brush
            it.alpha = alpha
            it.shape = shape
            it.size = 9205357640488583168L
        }

    /**
     * The unchecked cast needs a node made by create. Draw is invalidated on every update, but the
     * layer only when the shape differs.
     */
    override fun update(nj: ModifierNode2) {
        val j = nj as BackgroundNode
        j.color = color
        j.brush = brush
        j.alpha = alpha

        // A new shape invalidates the layer
        if (j.shape != shape) {
            j.shape = shape
            j.invalidateLayer()
        }

        j.invalidateDraw()
    }

    override fun hashCode(): Int {
        val h = Color2.h
        var result = color.hashCode()
        result = 31 * result + brush.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + shape.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean =
        (other as? BackgroundElement)?.let {
            (color == it.color && brush == it.brush && alpha == it.alpha && shape == it.shape)
        } ?: false
}
