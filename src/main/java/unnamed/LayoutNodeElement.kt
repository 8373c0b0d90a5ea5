/*
 * Builds a MeasureNode from five stored values and pushes the same values into an existing node on
 * update. Equality and hashing look only at those five values.
 */
package unnamed

private class LayoutNodeElement(
    private val spec: AsyncFetcher,
    private val sizeMode: Orientation,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val alignment: EventBus?,
) : ModifierNodeElement2() {
    /**
     * The three null slots are never set by this element, and the argument order matches
     * updateNode.
     */
    override fun createNode(): ModifierNode2 =
        MeasureNode(null, null, alignment, sizeMode, null, spec, enabled, selected)

    /**
     * The node must come from createNode, because any other type throws ClassCastException.
     */
    override fun updateNode(node: ModifierNode2) {
        (node as MeasureNode).update(null, null, alignment, sizeMode, null, spec, enabled, selected)
    }

    /**
     * Each null == null term is always true, so equality rests on the five fields.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
            (
                other is LayoutNodeElement &&
                    spec == other.spec &&
                    sizeMode == other.sizeMode &&
                    null == null &&
                    enabled == other.enabled &&
                    selected == other.selected &&
                    null == null &&
                    alignment == other.alignment &&
                    null == null
            )

    override fun hashCode(): Int {
        // Slots that are always null contribute 0
        var result = spec.hashCode()
        result = 31 * result + sizeMode.hashCode()
        result = 31 * result
        result = 31 * result + enabled.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result
        result = 31 * result + (alignment?.hashCode() ?: 0)
        result = 31 * result
        return result
    }
}
