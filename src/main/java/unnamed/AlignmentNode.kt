/*
 * Wraps a HorizontalBias as a node element. create builds an AlignmentModifierNode carrying the
 * bias, and update copies it onto an existing node.
 */
package unnamed

class AlignmentNode(
    private val bias: HorizontalBias
) : NodeElement<AlignmentModifierNode>() {
    override fun create(): AlignmentModifierNode {
        val result = AlignmentModifierNode()
        result.alignment = bias
        return result
    }

    /**
     * Hashes only the bias value, so the hash depends on nothing else in the element.
     */
    override fun hashCode(): Int {
        val result = bias.value.hashCode()
        return result
    }

    override fun update(node: AlignmentModifierNode): Unit {
        node.alignment = bias
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherNode = other as? AlignmentNode ?: return false
        return bias == otherNode.bias
    }
}
