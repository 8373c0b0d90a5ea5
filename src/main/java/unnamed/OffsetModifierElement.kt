/*
 * A Compose modifier element that carries an x/y offset and an RTL flag. create builds an
 * OffsetNode; update copies the values onto a reused node. equals and hashCode compare the same
 * three fields, so Compose can tell when the element is unchanged.
 */
package unnamed

private class OffsetModifierElement(
    private val x: Dp,
    private val y: Dp,
    private val rtlAware: Boolean
) : ModifierNodeElement<OffsetNode>() {

    override fun create() = OffsetNode(x, y, rtlAware)

    /**
     * The comparison must read the node's old values, so it runs before the assignments below.
     */
    override fun update(node: OffsetNode) {
        // Only relayout when the offset actually changes
        if (node.x != x || node.y != y || node.rtlAware != rtlAware) {
            node.requireLayoutNode().requestRelayout(false)
        }
        node.x = x
        node.y = y
        node.rtlAware = rtlAware
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? OffsetModifierElement ?: return false
        return x == otherModifier.x && y == otherModifier.y && rtlAware == otherModifier.rtlAware
    }

    /**
     * The hash uses the same fields as equals, so equal elements always hash equally.
     */
    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + rtlAware.hashCode()
        return result
    }

    override fun toString(): String = "OffsetModifierElement(x=$x, y=$y, rtlAware=$rtlAware)"
}
