/*
 * Modifier element that creates an IntrinsicSizeNode for its source policy and, on update, swaps
 * in a new source and calls b1 only when the source changed.
 */
package unnamed

private class IntrinsicSizeElement(
    val source: ip4
) : tj2<IntrinsicSizeNode>() {
    override fun c(): IntrinsicSizeNode {
        return IntrinsicSizeNode(source)
    }

    override fun g(node: IntrinsicSizeNode) {
        // An equal source leaves the node untouched, with no b1 call.
        if (node.source != source) {
            node.source = source
            node.b1()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntrinsicSizeElement) return false
        // Equality follows the source, matching hashCode, so elements with equal sources count as
        // unchanged.
        return other.source == source
    }

    override fun hashCode(): Int = source.hashCode()
}
