/*
 * Modifier element that creates a BorderNode and, on update, copies only the changed width, brush
 * or shape into it, invalidating the node's draw cache once for each change.
 */
package unnamed

import androidx.compose.ui.unit.Dp

internal data class BorderElement(
    val width: Dp,
    val brush: BorderBrush,
    val shape: Shape2,
) : ModifierNodeElement2<BorderNode>() {
    override fun create() = BorderNode(width, brush, shape)

    override fun update(node: BorderNode) {
        val drawCache = node.drawCacheNode
        if (node.width != width) {
            node.width = width
            drawCache.invalidateDrawCache()
        }
        if (node.brush != brush) {
            node.brush = brush
            drawCache.invalidateDrawCache()
        }
        // A shape change also invalidates drawing of the node itself, not just its cached draw
        // data.
        if (node.shape != shape) {
            node.shape = shape
            drawCache.invalidateDrawCache()
            NodeCoordinator.invalidateDraw(node)
        }
    }

    override fun toString(): String =
        "BorderModifierNodeElement(width=$width, brush=$brush, shape=$shape)"
}
