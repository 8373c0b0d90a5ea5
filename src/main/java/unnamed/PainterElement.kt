/*
 * A modifier element that creates a PainterNode and updates it from the element's properties, and
 * sizeToIntrinsics is always set to true. On update, layout is invalidated only when a measurement
 * input changes, while draw is invalidated every time. hashCode and toString are written by hand
 * so that the fixed true value appears as though it were a property.
 */
package unnamed

private data class PainterElement(
    val painter: Painter,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val alpha: Float,
    val colorFilter: ColorFilter?
) : ModifierNodeElement<PainterNode>() {
    override fun create(): PainterNode {
        val node = PainterNode()
        node.painter = painter
        node.sizeToIntrinsics = true
        node.alignment = alignment
        node.contentScale = contentScale
        node.alpha = alpha
        node.colorFilter = colorFilter
        return node
    }

    override fun update(node: PainterNode) {
        // This must run before node.painter is replaced, because it compares the old painter's
        // intrinsic size with the new one. A node that was not sizing to intrinsics also needs to
        // be measured again.
        val sizeChanged = !node.sizeToIntrinsics ||
            (node.painter.intrinsicSize != painter.intrinsicSize)
        node.painter = painter
        node.sizeToIntrinsics = true
        node.alignment = alignment
        node.contentScale = contentScale
        node.alpha = alpha
        node.colorFilter = colorFilter
        // The other properties affect only drawing, so a full re-measure is done only for size
        // changes.
        if (sizeChanged) {
            // Invalidate layout
            node.invalidateMeasurement()
        }
        // Invalidate draw
        node.invalidateDraw()
    }

    // sizeToIntrinsics is always true and still takes part in the hash
    override fun hashCode(): Int {
        var result = painter.hashCode()
        result = 31 * result + true.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PainterElement(painter=$painter, sizeToIntrinsics=true, alignment=$alignment, contentScale=$contentScale" +
            ", alpha=$alpha, colorFilter=$colorFilter)"
}
