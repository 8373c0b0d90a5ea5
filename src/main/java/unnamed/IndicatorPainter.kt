/*
 * Acts as the placement step of a tab-row-like layout. It places the already measured placeables
 * side by side in one row. It then subcomposes the divider content, measures it, and places each
 * piece against the bottom edge. Finally it subcomposes the indicator content, measures it at a
 * fixed width and the full container height, and places it at the origin. All sizes and content
 * come in through constructor fields. The divider width is read from a Ref when invoke runs, so
 * its value can be set after construction.
 */
package unnamed

import kotlin.jvm.internal.Ref

class IndicatorPainter(
    val _placeables: ArrayList<Placeable>,
    val _divider: MeasureScopeHost,
    val _createDivider: (Composer, Int) -> Unit,
    val _dividerWidth: Ref.IntRef,
    val _constraints: Constraints3,
    val _containerHeight: Int,
    val _scale: (Any?, Any?, Any?) -> Any?,
    val _indicators: ArrayList<() -> Unit>,
    val _indicatorSize: Int
) : (ContentLayout) -> Unit {
    override fun invoke(drawContent: ContentLayout) {
        val size = _placeables.size
        var measureIndex = 0
        while (measureIndex < size) {
            val placeable = _placeables[measureIndex]
            // The x position is the slot width times the index, so with a width of 120 the
            // placeable at index 2 goes to x = 240. Every placeable sits at y = 0.
            ContentLayout.place(
                drawContent,
                placeable,
                _dividerWidth.element * measureIndex,
                0
            )
            measureIndex += 1
        }

        // Divider content is subcomposed fresh on each invoke, under the Divider slot key.
        val dividerMeasurables = _divider.subcompose(ComposeRuntime.Divider, _createDivider)
        val dividerMeasurableSize = dividerMeasurables.size
        var dividerIndex = 0
        while (dividerIndex < dividerMeasurableSize) {
            val measurable = dividerMeasurables[dividerIndex] as MeasurableItem
            // The divider is measured with constraints derived from the incoming packed
            // constraints, not with the indicator's fixed size.
            val dividerConstraint = Constraints3.copy(_constraints.packed, 0, 0, 0, 0, 11)
            val metric = measurable.measure(dividerConstraint)
            ContentLayout.place(
                drawContent,
                metric,
                0,
                _containerHeight - metric.height
            )
            dividerIndex += 1
        }

        // The indicator content is built from _scale and _indicators and subcomposed under its own
        // slot key, separate from the dividers.
        val indicatorSpec = ScrollStepLambda(10, _scale, _indicators)
        val paramLambda = ComposableLambda(true, 1918742627, indicatorSpec)
        val indicatorList = _divider.subcompose(ComposeRuntime.Indicator, paramLambda)
        val indicatorSize = indicatorList.size
        for (indicatorIndex in 0 until indicatorSize) {
            val measurable = indicatorList[indicatorIndex] as MeasurableItem
            val indicatorWidth = _indicatorSize
            // Negative sizes are reported through AssertionHelper before any constraints are built
            // from them.
            if (!(indicatorWidth >= 0 && _containerHeight >= 0)) {
                AssertionHelper.fail("width and height must be >= 0")
            }
            // Minimum and maximum are equal in both directions, so every indicator measures
            // exactly _indicatorSize wide and _containerHeight tall.
            val spec = ConstraintFactory.create(indicatorWidth, indicatorWidth, _containerHeight, _containerHeight)
            val measuredPlaceable = measurable.measure(spec)
            ContentLayout.place(
                drawContent,
                measuredPlaceable,
                0,
                0
            )
        }
    }
}
