/*
 * Holds a minimum size spec. A MinSizeNode is built from it. On update, the spec is resolved
 * against the node's layout direction and pushed, with screen density, into the node and its
 * state.
 */
package unnamed

internal class MinSizeElement(
    val minSize: SizeSpec,
) : ModifierNodeElement2<ModifierNode2>() {


    override fun create(): ModifierNode2 {
        return MinSizeNode(minSize)
    }

    override fun update(node: ModifierNode2) {
        // The cast throws if the node did not come from create.
        val minSizeNode = node as MinSizeNode

        // Resolve the requested minimum size against the node's layout direction
        val layoutDirection = minSizeNode.requireLayoutNode().layoutDirection
        val newMinSize = minSize.resolve(layoutDirection)
        val screenDensity = minSizeNode.currentValueOf(LocalKeys.screenDensity)

        with(minSizeNode) {
            updateMinSize(newMinSize, screenDensity)

            // Update fails with IllegalStateException while the node has no minSizeState.
            val state = minSizeState
                ?: error("Min size state is not set.")

            state.setMinSize(minSize = newMinSize)
            updateState()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MinSizeElement) return false

        // Equality and hashCode depend only on minSize.
        if (minSize != other.minSize) return false
        return true
    }

    override fun hashCode(): Int {
        return minSize.hashCode()
    }
}
