/*
 * Measures a layout whose only measured child is the one with layout id "text", and only when
 * measureBlock is non-null. It sizes the result from that child and the scope's baseline
 * distances. The placeable and its Top and Bottom baseline values go to BaselineLayoutLambda for
 * placement.
 */
package unnamed

class BaselineAlignedMeasurePolicy(val measureBlock: Function2<*, *, *>?) :
    LayoutMeasurePolicy {
    override fun measure(
        scope: MeasureScope,
        list: List<IntrinsicMeasurable>, constraints: Long
    ): MeasureResult? {
        val title_bar: Placeable?
        if (measureBlock != null) {
            var it: IntrinsicMeasurable? = null
            val size = list.size
            var index = 0
            while (true) {
                if (index >= size) {
                    break
                }
                val next: IntrinsicMeasurable = list[index]
                if (layoutIdOf(next) == "text") {
                    it = next
                    break
                }
                index++
            }
            // With no "text" child, the failure is reported and measure returns null instead of a
            // result.
            if (it == null) {
                LogHelper.report("Collection contains no element matching the predicate.")
                ComposeWarnings.fail()
                return null
            }
            title_bar = it.measure(ConstraintsOps.copy(constraints, 0, 0, 0, 0, 11))
        } else {
            title_bar = null
        }
        val max: Int = maxOf(
            title_bar?.width ?: 0,
            0
        )
        val firstBaseline: Int =
            scope.firstBaselineToTop(AlignmentLines.FirstBaseline)
        val add: Int =
            0 + (title_bar?.height ?: 0)
        // Height is the larger of the first-baseline distance and the last-baseline distance plus
        // the text height; e.g. 20 against 8 + 16 gives 24.
        val max2: Int =
            maxOf(firstBaseline, scope.lastBaselineToBottom(AlignmentLines.LastBaseline) + add)
        val title_bar20: Int? = title_bar?.get(BaselineKeys.Top)
        val title_bar22: Int? = title_bar?.get(BaselineKeys.Bottom)
        return MeasureScope.createDefault(
            scope,
            max,
            max2,
            BaselineLayoutLambda(title_bar, null, scope, max, max2, title_bar20, title_bar22)
        )
    }
}
