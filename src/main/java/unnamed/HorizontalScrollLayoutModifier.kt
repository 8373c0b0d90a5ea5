/*
 * Measures one child for horizontal scrolling: it keeps or widens the incoming width limit, clips
 * the reported width to the allowed maximum, and passes itself, the scope and the placeable to
 * PlacementLambda for placement.
 */
package unnamed

internal data class HorizontalScrollLayoutModifier(
    val scrollerPosition: ScrollerPosition,
    val cursorOffset: Int,
    val transformedText: TransformedTextData,
    val textLayoutResultProvider: () -> Any?
) : MeasureModifier {

    override fun measure(
        measureScope: LayoutMeasureScope,
        measurable: MeasurableNode,
        constraints: Long
    ): MeasuredLayout {
        // A child that does not fit in the given width is measured with an unbounded width so it can scroll
        val targetConstraints = if (measurable.maxIntrinsicWidth(Constraints3.maxHeight(constraints)) <
            Constraints3.maxWidth(constraints)) {
            // Only a strictly smaller intrinsic width keeps the constraints; an equal width takes
            // the unbounded branch.
            constraints
        } else {
            Constraints3.copyWithDefaults(constraints, 0, Int.MAX_VALUE, 0, 0, 13)
        }
        val placeable = measurable.measure(targetConstraints)
        // For example, a 500-wide child under a 300 maximum reports width 300.
        val width = minOf(placeable.width, Constraints3.maxWidth(constraints))
        return LayoutMeasureScope.layout(
            measureScope,
            width,
            placeable.height,
            PlacementLambda(this, measureScope, placeable, width, 1)
        )
    }
}
