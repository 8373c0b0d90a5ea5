/*
 * A modifier element that carries a semantics block and a merge flag. It creates a
 * CoreSemanticsNode from them and copies both onto the existing node on update.
 * semanticsConfiguration builds a fresh configuration on every read and sets mergeDescendants
 * before running the block, so the block can override it. Equality compares the block by
 * reference, so a new lambda instance makes elements unequal and triggers an update.
 */
package unnamed

class SemanticsElement(
    private val properties: SemanticsConfiguration.() -> Unit,
    private val mergeDescendants: Boolean
) : ModifierNodeElement2(),
    SemanticsProvider {
    override val semanticsConfiguration: SemanticsConfiguration
        get() = SemanticsConfiguration().also {
            it.mergeDescendants = mergeDescendants
            properties(it)
        }

    override fun create(): ModifierNode2 {
        return CoreSemanticsNode(
            mergeDescendants,
            false,
            properties
        )
    }

    override fun update(node: ModifierNode2) {
        // Expects the node that create() made; any other node type throws ClassCastException.
        val semanticsNode = node as CoreSemanticsNode
        semanticsNode.mergeDescendants = mergeDescendants
        semanticsNode.properties = properties
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SemanticsElement) return false
        return mergeDescendants == other.mergeDescendants &&
                properties === other.properties
    }

    override fun hashCode(): Int {
        var result = mergeDescendants.hashCode()
        result = 31 * result + properties.hashCode()
        return result
    }
}
