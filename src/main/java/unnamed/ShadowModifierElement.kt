/*
 * Describes a shadow-drawing node. create builds a fresh ShadowNode from the element's values, and
 * update moves changed values onto a reused node, asking only for the invalidation each change
 * needs. Equality and hashing extend the base class's with the corner radius and with lambda
 * identity, so a new layoutBlock or drawBlock instance counts as a different element.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

private class ShadowModifierElement(
    override val elevation:   Float,
    val cornerRadius:     Float,
    override val offsetX: Float,
    override val borderWidth: Float,
    override val shadowColor: Long,
    override val spotColor:   Long,
    override val brush:       StrokeStyle,
    override val secondaryBrush: StrokeStyle,
    val layoutBlock:      () -> Unit,
    val drawBlock:        (ContentDrawScope) -> Unit,
) : ShadowElementBase<ShadowNode>() {

    /**
     * Arguments follow ShadowNode's parameter order, with cornerRadius ahead of elevation.
     */
    override fun create() = ShadowNode(
        cornerRadius, elevation, offsetX, borderWidth,
        shadowColor, spotColor, brush, secondaryBrush, layoutBlock, drawBlock,
    )

    override fun update(node: ShadowNode) {
        updateCommon(node)
        val currentCornerRadius = node.cornerRadius
        val graphicsLayer = node.drawNode
        val newCornerRadius = this@ShadowModifierElement.cornerRadius
        // The layer is invalidated only when the radius actually differs, so an unchanged radius
        // causes no extra work.
        if (!currentCornerRadius.isEqual(newCornerRadius)) {
            node.cornerRadius = newCornerRadius
            ConstraintFactoryExt.invalidateLayer(graphicsLayer)
        }
        // The blocks are compared by reference. When either one is a new instance, both are
        // replaced and the node redraws.
        if (node.layoutBlock === this@ShadowModifierElement.layoutBlock &&
            node.drawBlock   === this@ShadowModifierElement.drawBlock
        ) return
        node.layoutBlock = this@ShadowModifierElement.layoutBlock
        node.drawBlock   = this@ShadowModifierElement.drawBlock
        graphicsLayer.invalidateDraw()
    }
    override fun hashCode(): Int {
        var r = super.hashCode()
        r = 31 * r + cornerRadius.hashCode()
        r = 31 * r + layoutBlock.hashCode()
        r = 31 * r + drawBlock.hashCode()
        return r
    }

    override fun equals(other: Any?) = super.equals(other) &&
        other is ShadowModifierElement &&
        (cornerRadius.isEqual(other.cornerRadius)) &&
        layoutBlock === other.layoutBlock &&
        drawBlock   === other.drawBlock
}
