/*
 * Element that copies weight and fill into a WeightNode on create and again on every update,
 * without checking whether they changed.
 */
package unnamed

private class WeightElement(
    private val weight: Float,
    private val fill: Any?,
) : ModifierNodeElement<WeightNode>() {

    override fun create() = WeightNode().also {
        it.weight = weight
        it.fill = fill
    }

    override fun update(node: WeightNode) {
        node.weight = weight
        node.fill = fill
    }

    override fun equals(other: Any?): Boolean {
        // Any other WeightElement with equal weight and fill matches, and null or any other type
        // gives false.
        val otherModifier = other as? WeightElement ?: return false
        return otherModifier.weight == weight &&
            otherModifier.fill == fill
    }

    override fun hashCode(): Int {
        var result = weight.hashCode()
        // A null fill contributes 0, which matches equals treating two null fills as equal.
        result = 31 * result + (fill?.hashCode() ?: 0)
        return result
    }
}
