/*
 * A layout modifier element that shifts content by a pixel offset computed from density, always
 * marked RTL-aware; new nodes take the lambda, and updates request a relayout when it changes.
 */
package unnamed

internal class OffsetPxModifier(
    val offset: (Density) -> IntOffset,
    inspectorInfo: InspectorInfoBlock
) : ModifierNodeElement<OffsetPxNode>() {

    override fun createNode() = OffsetPxNode().also {
        it.offset = offset
        it.rtlAware = true
    }

    override fun updateNode(node: OffsetPxNode) {
        // A new offset lambda or a switched RTL flag changes placement, so request a relayout.
        if (node.offset !== offset || !node.rtlAware) {
            requireLayoutNode(node).requestRelayout(false)
        }
        node.offset = offset
        node.rtlAware = true
    }

    /**
     * Equality compares only the offset lambda, by reference, so a newly created lambda counts as
     * a different element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? OffsetPxModifier ?: return false
        return offset === otherModifier.offset
    }

    /**
     * The constant RTL term adds the same amount to every hash, so hashes stay consistent with
     * equality on the offset alone.
     */
    override fun hashCode(): Int {
        var result = offset.hashCode()
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String = "OffsetPxModifier(offset=$offset, rtlAware=true)"
}
