/*
 * A modifier element that carries a lambda mapping an IntrinsicMeasureScope to an IntrinsicSize.
 * create hands the lambda to a new node, and equality and hashing go by the lambda's identity.
 */
package unnamed

private class LambdaModifierElement(
    val block: ((IntrinsicMeasureScope) -> IntrinsicSize)
) : ModifierNodeElement2<LambdaModifierNode>() {
    override fun create() =
        LambdaModifierNode(NodeDefaults.initial).also { it.block = block }

    override fun update(node: LambdaModifierNode) {
        // The size is recomputed only when the node already has a scope, and rebaseline runs only
        // when that size has changed.
        if (node.block !== block) {
            node.block = block
            val scope = node.scope
            if (scope != null) {
                val size = block(scope)
                if (size != node.size) {
                    node.size = size
                    node.rebaseline()
                }
            }
        }
    }

    override fun hashCode() =
        block.hashCode()

    override fun equals(other: Any?) =
        this === other || other is LambdaModifierElement && block === other.block
}
