/*
 * Lays out children in a vertical stack, with height as the main axis and width as the cross axis,
 * spacing from the arrangement and a horizontal alignment for each child. The intrinsic methods
 * estimate sizes from the children's own intrinsics, and children with a positive layout weight
 * share the leftover height. measure hands the real pass to RowColumnMeasurement, with the
 * column's constraints split by axis. The other overrides supply per-axis sizes, child
 * constraints, vertical positions from the arrangement and the final placement. Every intrinsic
 * method skips children with a negative weight.
 */
package unnamed

internal data class ColumnMeasurePolicy(
    val verticalArrangement: Arrangement,
    val horizontalAlignment: HorizontalBias
) : MeasurePolicy2,
    LayoutMarker {
    override fun maxIntrinsicHeight(
        scope: IntrinsicMeasureScope,
        list: List<IntrinsicMeasurable>,
        width: Int,
    ): Int {
        // Spacing is rounded to pixels once, and n children have n - 1 gaps.
        val spacing = scope.roundToPx(verticalArrangement.spacing)
        if (list.isEmpty()) return 0
        var maxWeightedSize = 0
        var fixedSize = 0
        var totalWeight = 0f
        for (index in list.indices) {
            val child = list[index]
            val weight = LayoutWeights.weightOf(LayoutWeights.parentDataOf(child))
            val size = child.maxIntrinsicHeight(width)
            // Zero weight counts as fixed size; a negative weight matches neither branch and is
            // ignored.
            if (weight == 0f) {
                fixedSize += size
            } else if (weight > 0f) {
                totalWeight += weight
                maxWeightedSize = maxOf(maxWeightedSize, Math.round(size / weight))
            }
        }
        // Weighted children share the size needed by the largest one per unit of weight
        val contentSize = Math.round(maxWeightedSize * totalWeight) + fixedSize
        // Example: spacing 8, a fixed child of 20, and children of 30 with weight 1 and 40 with
        // weight 2. The per-weight sizes are 30 and 20, so content is round(30 * 3) + 20 = 110 and
        // the result is 2 * 8 + 110 = 126.
        return (list.size - 1) * spacing + contentSize
    }

    override fun minIntrinsicWidth(
        scope: IntrinsicMeasureScope,
        list: List<IntrinsicMeasurable>,
        height: Int,
    ): Int {
        val spacing = scope.roundToPx(verticalArrangement.spacing)
        if (list.isEmpty()) return 0
        // Gaps are reserved first and capped at the available height, so usedSpace starts no
        // larger than height.
        var usedSpace = minOf((list.size - 1) * spacing, height)
        var crossAxisMax = 0
        var totalWeight = 0f
        for (index in list.indices) {
            val child = list[index]
            val weight = LayoutWeights.weightOf(LayoutWeights.parentDataOf(child))
            if (weight == 0f) {
                // An unbounded height stays unbounded instead of being reduced by the space
                // already used.
                val remaining = if (height == Int.MAX_VALUE) Int.MAX_VALUE else height - usedSpace
                // Each fixed child takes its max intrinsic height, clipped to what is left, and
                // its width is asked at that height. Fixed children earlier in the list get space
                // first.
                val mainAxisSize = minOf(child.maxIntrinsicHeight(Int.MAX_VALUE), remaining)
                usedSpace += mainAxisSize
                crossAxisMax = maxOf(crossAxisMax, child.minIntrinsicWidth(mainAxisSize))
            } else if (weight > 0f) {
                totalWeight += weight
            }
        }
        // Space left over for each unit of weight
        val weightUnitSpace = if (totalWeight == 0f) {
            0
        } else if (height == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            // Example: height 100, spacing 10, a fixed child with max intrinsic height 30, and
            // weights 1 and 3. usedSpace is 20 + 30 = 50, so each weight unit gets round(50 / 3) =
            // 17 and the weighted children are asked for widths at 17 and 51.
            Math.round(maxOf(height - usedSpace, 0) / totalWeight)
        }

        for (index in list.indices) {
            val child = list[index]
            val weight = LayoutWeights.weightOf(LayoutWeights.parentDataOf(child))
            if (weight > 0f) {
                // Weighted children are handled only after every fixed one, because the leftover
                // is known only then. An unbounded unit passes Int.MAX_VALUE instead of being
                // multiplied.
                crossAxisMax = maxOf(crossAxisMax, child.minIntrinsicWidth(if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * weight) else Int.MAX_VALUE))
            }
        }

        return crossAxisMax
    }

    override fun measure(
        scope: MeasureScope,
        list: List<Measurable>,
        constraints: Long,
    ): MeasureResult {
        // Constraints go main axis first: min height, min width, max height, max width. Then come
        // the pixel spacing and one empty placeable slot per child, covering 0 until list.size.
        return RowColumnMeasurement.measure(
            this@ColumnMeasurePolicy,
            Constraints3.minHeight(constraints),
            Constraints3.minWidth(constraints),
            Constraints3.maxHeight(constraints),
            Constraints3.maxWidth(constraints),
            scope.roundToPx(verticalArrangement.spacing),
            scope,
            list,
            arrayOfNulls<Placeable>(list.size),
            0,
            list.size,
            null,
            0
        )
    }

    override fun minIntrinsicHeight(
        scope: IntrinsicMeasureScope,
        list: List<IntrinsicMeasurable>,
        width: Int,
    ): Int {
        val spacing = scope.roundToPx(verticalArrangement.spacing)
        if (list.isEmpty()) return 0
        var maxWeightedSize = 0
        var fixedSize = 0
        var totalWeight = 0f
        for (index in list.indices) {
            val child = list[index]
            val weight = LayoutWeights.weightOf(LayoutWeights.parentDataOf(child))
            // Same formula as maxIntrinsicHeight, but built from each child's min intrinsic
            // height.
            val size = child.minIntrinsicHeight(width)
            if (weight == 0f) {
                fixedSize += size
            } else if (weight > 0f) {
                totalWeight += weight
                maxWeightedSize = maxOf(maxWeightedSize, Math.round(size / weight))
            }
        }
        // Weighted children share the size needed by the largest one per unit of weight
        val contentSize = Math.round(maxWeightedSize * totalWeight) + fixedSize
        return (list.size - 1) * spacing + contentSize
    }

    override fun maxIntrinsicWidth(
        scope: IntrinsicMeasureScope,
        list: List<IntrinsicMeasurable>,
        height: Int,
    ): Int {
        val spacing = scope.roundToPx(verticalArrangement.spacing)
        if (list.isEmpty()) return 0
        var usedSpace = minOf((list.size - 1) * spacing, height)
        var crossAxisMax = 0
        var totalWeight = 0f
        for (index in list.indices) {
            val child = list[index]
            val weight = LayoutWeights.weightOf(LayoutWeights.parentDataOf(child))
            if (weight == 0f) {
                val remaining = if (height == Int.MAX_VALUE) Int.MAX_VALUE else height - usedSpace
                // The main-axis size still comes from maxIntrinsicHeight, as in minIntrinsicWidth;
                // only the width query differs.
                val mainAxisSize = minOf(child.maxIntrinsicHeight(Int.MAX_VALUE), remaining)
                usedSpace += mainAxisSize
                crossAxisMax = maxOf(crossAxisMax, child.maxIntrinsicWidth(mainAxisSize))
            } else if (weight > 0f) {
                totalWeight += weight
            }
        }
        // Space left over for each unit of weight
        val weightUnitSpace = if (totalWeight == 0f) {
            0
        } else if (height == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            Math.round(maxOf(height - usedSpace, 0) / totalWeight)
        }

        for (index in list.indices) {
            val child = list[index]
            val weight = LayoutWeights.weightOf(LayoutWeights.parentDataOf(child))
            if (weight > 0f) {
                crossAxisMax = maxOf(crossAxisMax, child.maxIntrinsicWidth(if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * weight) else Int.MAX_VALUE))
            }
        }

        return crossAxisMax
    }

    override fun placeChildren(
        totalSize: Int,
        measureScope: MeasureScope,
        sizes: IntArray,
        positions: IntArray,
    ) {
        // The arrangement writes each child's vertical offset into positions, using the child
        // heights in sizes and the total height.
        verticalArrangement.arrange(totalSize, measureScope, sizes, positions)
    }

    override fun childConstraints(
        first: Int,
        second: Int,
        third: Int,
        fixed: Boolean,
    ): Long {
        // Both branches pass 0 and third ahead of first and second; fixed selects
        // ConstraintsFitter.fitPrioritizingHeight instead of the plain builder.
        return if (!fixed) {
            ConstraintsBuilder.build(0, third, first, second)
        } else ConstraintsFitter.fitPrioritizingHeight(0, third, first, second)
    }

    /**
     * Height is the main axis for a column, and width is the cross axis.
     */
    override fun getMainAxisSize(placeable: Placeable): Int {
        return placeable.height
    }

    override fun getCrossAxisSize(placeable: Placeable): Int {
        return placeable.width
    }

    override fun layoutChildren(
        placeables: Array<Placeable?>,
        measureScope: MeasureScope,
        sizes: IntArray,
        height: Int,
        width: Int,
        positions: IntArray,
        spacing: Int,
        sumWeights: Int,
        totalChildren: Int
    ): MeasureResult {
        return MeasureScope.layout(measureScope, width, height) {
            placeables.forEachIndexed { index, placeable ->
                if (placeable != null) {
                    // x comes from the horizontal alignment of the spare width, width -
                    // placeable.width, in the current layout direction. y is the offset stored in
                    // positions for this index, and null slots are skipped.
                    placeable.placeAt(
                        horizontalAlignment.align(width - placeable.width, measureScope.layoutDirection),
                        positions[index]
                    )
                }
            }
        }
    }
}
