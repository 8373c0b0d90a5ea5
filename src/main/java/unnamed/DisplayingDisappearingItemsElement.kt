package unnamed

private data class DisplayingDisappearingItemsElement(
    private val animator: Animator,
) : ModifierNodeElement2<DisplayingDisappearingItemsNode>() {
    override fun create(): DisplayingDisappearingItemsNode =
        DisplayingDisappearingItemsNode().also { it.animator = animator }

    /**
     * While the node is detached, it keeps its current animator.
     */
    override fun update(node: DisplayingDisappearingItemsNode) {
        // Swap the animator only while the node is attached, releasing the old one first
        if (node.animator != animator && node.node.isAttached) {
            val oldAnimator = node.animator
            oldAnimator.reset()
            // The old animator is reset and unlinked from this node before the new one replaces
            // it.
            oldAnimator.displayingNode = null
            node.animator = animator
        }
    }
}
