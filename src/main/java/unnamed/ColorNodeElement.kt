/*
 * Creates a ColorNode for the color and reassigns the color on update. Two elements are equal only
 * if they hold the same color instance.
 */
package unnamed

private class ColorNodeElement(@JvmField val color: ClipboardPasteLambda) : ModifierNodeElement2() {
    override fun create(): ModifierNode2 = ColorNode(color)
    override fun update(node: ModifierNode2) { (node as ColorNode).color = color }
    override fun equals(other: Any?) = this === other || (other is ColorNodeElement && color === other.color)
    override fun hashCode() = color.hashCode()
}
