/*
 * Carries a painter and an alpha value into an AlphaPainterNode: create builds a fresh node and
 * sets both, update writes both onto an existing node, and equals and hashCode compare the same
 * two values.
 */
package unnamed

/**
 * Element that hands a [painter] and an [alpha] to its node.
 */
internal class AlphaPainterElement(
    val painter: Painter2,
    val alpha: Float
) : ModifierNodeElement<AlphaPainterNode>() {
    override fun create(): AlphaPainterNode {
        return AlphaPainterNode().apply {
            this.painter = this@AlphaPainterElement.painter
            this.alpha = this@AlphaPainterElement.alpha
        }
    }

    override fun update(node: AlphaPainterNode) {
        node.apply {
            this.painter = this@AlphaPainterElement.painter
            this.alpha = this@AlphaPainterElement.alpha
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlphaPainterElement) return false

        // The painter is compared by reference, so two distinct painters that are otherwise equal
        // make the elements unequal.
        if (painter !== other.painter) return false
        if (alpha != other.alpha) return false

        return true
    }

    override fun hashCode(): Int {
        var result = painter.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }
}
