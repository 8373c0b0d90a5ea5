package unnamed

internal class RetainedNodeElement(val source: NodeSource) : ModifierNodeElement2<NodeImpl>() {
    override fun create(): NodeImpl = NodeImpl(source)

    override fun update(node: NodeImpl) {}

    // Each element is equal only to itself.
    override fun equals(other: Any?): Boolean = other === this

    /**
     * Equality is identity, so hashing source keeps equal elements hashing alike.
     */
    override fun hashCode(): Int = source.hashCode()
}
