/*
 * A drawing modifier node bound to one Animator. Attaching links it as the animator's displaying
 * node, and detaching resets the animator and removes that link. Drawing passes straight through
 * to the content while the animator holds no disappearing items. Equality and hashing depend on
 * the animator alone.
 */
package unnamed

class DisplayingDisappearingItemsNode : ModifierNode2(), DrawingNode {

    lateinit var animator: Animator

    override fun onAttach() {
        // Requires that the animator has been set, then registers this node with it.
        checkNotNull(animator)
        animator.displayingNode = this
    }

    override fun onDetach() {
        val animatorImpl = animator
        animatorImpl.reset()
        animatorImpl.displayingNode = null
    }

    override fun draw(v: Disposable) {
        val animatorImpl = animator
        if (animatorImpl.disappearingItems.size > 0) {
            // Any disappearing item fails the type check here.
            CastChecks.failCast(animatorImpl.disappearingItems[0])
            throw NullPointerException()
        }
        v.drawContent()
    }

    /**
     * Two nodes are equal when their animators are equal; reading animator before it is assigned
     * throws, since it is lateinit.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayingDisappearingItemsNode) return false
        if (animator != other.animator) return false
        return true
    }

    override fun hashCode(): Int {
        return animator.hashCode()
    }

    override fun toString(): String {
        return "DisplayingDisappearingItemsNode(animator=$animator)"
    }
}
