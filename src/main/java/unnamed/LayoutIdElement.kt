/*
 * A modifier element that carries a layout id into a SelfReturningValue node: createNode makes a
 * node holding the id, and updateNode overwrites the id when a node is reused.
 */
package unnamed

internal class LayoutIdElement(
    public val layoutId: Any,
) : ModifierNodeElement2() {
    public override fun createNode(): ModifierNode2 {
        val node: SelfReturningValue = SelfReturningValue()
        node.layoutId = layoutId
        return node
    }

    public override fun updateNode(node: ModifierNode2) {
        (node as SelfReturningValue).layoutId = layoutId
    }

    
    /**
     * Hash and equality depend only on layoutId, so elements with equal ids are treated as the
     * same.
     */
    public override fun hashCode(): Int {
        return layoutId.hashCode()
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutIdElement) return false
        return layoutId == other.layoutId
    }

    
    public override fun toString(): String {
        return "LayoutIdElement(layoutId=" + layoutId + ")"
    }
}
