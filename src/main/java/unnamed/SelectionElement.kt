/*
 * A modifier element that holds nine settings for a SelectionNode. createNode builds a node from
 * them, and updateNode copies each one onto an existing node, so a reused node matches a freshly
 * created one.
 */
package unnamed

internal class SelectionElement(
    public val state: LayoutState,
    public val start: CachedStateFactory?,
    public val middle: CachedStateFactory?,
    public val end: CachedStateFactory?,
    public val shape: ContentSpec,
    public val border: ContentBuilder,
    public val color: ColorValue,
    public val onClick: () -> Unit,
    public val style: SelectionStyle,
) : ModifierNodeElement2() {
    public override fun createNode(): ModifierNode2 {
        return SelectionNode(
            state,
            start,
            middle,
            end,
            shape,
            border,
            color,
            onClick,
            style,
        )
    }

    /**
     * Assigns all nine fields; a new constructor parameter needs a matching assignment here and in
     * createNode.
     */
    public override fun updateNode(node: ModifierNode2) {
        val target: SelectionNode = node as SelectionNode
        target.state = state
        target.start = start
        target.middle = middle
        target.end = end
        target.shape = shape
        target.border = border
        target.color = color
        target.onClick = onClick
        target.style = style
    }

    
    /**
     * Folds in each field with a factor of 31. Null factories count as 0, shape and border
     * contribute the hash of their value, and color is added last without a further multiply.
     */
    public override fun hashCode(): Int {
        var result: Int = state.hashCode() * 31
        result = (result + (start?.hashCode() ?: 0)) * 31
        result = (result + (middle?.hashCode() ?: 0)) * 31
        result = (result + (end?.hashCode() ?: 0)) * 31
        result = (shape.value.hashCode() + result) * 31
        result = (border.value.hashCode() + result) * 31
        result = (onClick.hashCode() + result) * 31
        result = style.hashCode() * 31 + result
        return color.hashCode() + result
    }

    public override fun equals(other: Any?): Boolean {
        if (other !is SelectionElement) return false
        // onClick is compared by identity, so two elements holding distinct lambda instances are
        // unequal even when the lambdas behave alike; every other field uses equals.
        return state == other.state && start == other.start && middle == other.middle && end == other.end && shape == other.shape && border == other.border && color == other.color && onClick === other.onClick && style == other.style
    }
}
