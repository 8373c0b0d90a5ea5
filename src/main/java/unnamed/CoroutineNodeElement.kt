package unnamed

/**
 * ModifierNodeElement that produces a coroutine-attached CoroutineNode.
 */
internal class CoroutineNodeElement(
    val source: Painter2,
    val block: suspend PointerInputScope.() -> Unit,
    val key: Any?,
) : ModifierNode<CoroutineNode>() {
    override fun create() = CoroutineNode().also { it.source = source; it.block = block }

    override fun update(node: CoroutineNode) {
        node.source = source
        node.block = block
    }

    /**
     * Equality ignores block, so a new lambda with the same source and key reuses the node; update
     * then swaps the block in.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is CoroutineNodeElement && source === other.source && key == other.key)

    // A constant false flag takes part in the hash between source and key.
    override fun hashCode(): Int = (source.hashCode() * 31 + false.hashCode()) * 31 + key.hashCode()
}
