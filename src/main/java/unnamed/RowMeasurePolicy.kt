/*
 * Lays children out in a horizontal row, where width is the main axis and height the cross axis.
 * measure hands the constraints and the spacing in pixels to measureRowColumn, and the four
 * intrinsic queries go to two helpers. The width helper adds fixed children to weighted children
 * sized at one shared per-weight unit. The height helper sizes fixed children first, then gives
 * weighted children their share of the width left over. Placement takes x positions from the
 * arrangement and y offsets from the vertical alignment.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

// Largest cross-axis size of the children for the given main-axis space; weighted children share what is left.
private inline fun crossAxisIntrinsicSize(
    measurables: List<IntrinsicMeasurable>,
    spacing: Int,
    mainAxisAvailable: Int,
    crossAxisSize: (IntrinsicMeasurable, Int) -> Int
): Int {
    if (measurables.isEmpty()) return 0
    // n children have n-1 gaps, capped at the available width; 3 children with 8px spacing use
    // 16px.
    var usedSpace = min((measurables.size - 1) * spacing, mainAxisAvailable)
    var crossSize = 0
    var totalWeight = 0f
    for (index in measurables.indices) {
        val child = measurables[index]
        val weight = child.rowColumnParentData.weight
        // A weight of 0 marks a fixed child; a negative weight matches neither branch, so such a
        // child is ignored in both passes.
        if (weight == 0f) {
            // Unbounded width stays unbounded rather than having space subtracted from
            // Int.MAX_VALUE.
            val remaining = if (mainAxisAvailable == Int.MAX_VALUE) Int.MAX_VALUE else mainAxisAvailable - usedSpace
            // Each fixed child gets its max intrinsic width but never more than is left, so
            // usedSpace never exceeds mainAxisAvailable.
            val childMainSize = min(child.maxIntrinsicWidth(Int.MAX_VALUE), remaining)
            usedSpace += childMainSize
            crossSize = max(crossSize, crossAxisSize(child, childMainSize))
        } else if (weight > 0f) {
            totalWeight += weight
        }
    }
    // With 300px available, 100px used and total weight 2, one unit is 100px.
    val weightUnitSpace = when {
        totalWeight == 0f -> 0
        mainAxisAvailable == Int.MAX_VALUE -> Int.MAX_VALUE
        else -> (max(mainAxisAvailable - usedSpace, 0) / totalWeight).roundToInt()
    }
    // This second pass needs the leftover width, which is only known after every fixed child has
    // been counted.
    for (index in measurables.indices) {
        val child = measurables[index]
        val weight = child.rowColumnParentData.weight
        if (weight > 0f) {
            crossSize = max(
                crossSize,
                crossAxisSize(
                    child,
                    if (weightUnitSpace != Int.MAX_VALUE) (weightUnitSpace * weight).roundToInt() else Int.MAX_VALUE
                )
            )
        }
    }
    return crossSize
}

// Total main-axis size: fixed children plus the space weighted children need at their largest unit size.
private inline fun mainAxisIntrinsicSize(
    measurables: List<IntrinsicMeasurable>,
    spacing: Int,
    crossAxisAvailable: Int,
    mainAxisSize: (IntrinsicMeasurable, Int) -> Int
): Int {
    if (measurables.isEmpty()) return 0
    // This is the largest size-per-weight among weighted children, so each of them fits its own
    // intrinsic width.
    var weightUnitSpace = 0
    var fixedSpace = 0
    var totalWeight = 0f
    for (index in measurables.indices) {
        val child = measurables[index]
        val weight = child.rowColumnParentData.weight
        val size = mainAxisSize(child, crossAxisAvailable)
        if (weight == 0f) {
            fixedSpace += size
        } else if (weight > 0f) {
            totalWeight += weight
            // A child of weight 1 needing 40 and one of weight 2 needing 60 give units 40 and 30,
            // so the unit is 40.
            weightUnitSpace = max(weightUnitSpace, (size / weight).roundToInt())
        }
    }
    // In that example the weighted part is 40 * 3 = 120, and the fixed widths are added to it.
    val contentSize = (weightUnitSpace * totalWeight).roundToInt() + fixedSpace
    // Adds the n-1 gaps between children.
    return (measurables.size - 1) * spacing + contentSize
}

/**
 * Being a data class, two policies are equal when their arrangement and alignment are equal.
 */
internal data class RowMeasurePolicy(
    val horizontalArrangement: Arrangement.Horizontal,
    val verticalAlignment: Alignment.Vertical
) : MeasurePolicy, LayoutMarker {

    override fun getMainAxisSize(placeable: Placeable) = placeable.width

    override fun getCrossAxisSize(placeable: Placeable) = placeable.height

    /**
     * Children always get a minimum height of 0; fitting only chooses fittingConstraints instead
     * of plain Constraints over the same bounds.
     */
    override fun childConstraints(minWidth: Int, maxWidth: Int, maxHeight: Int, fitting: Boolean): Constraints {
        return if (!fitting) Constraints(minWidth, maxWidth, 0, maxHeight) else fittingConstraints(minWidth, maxWidth, 0, maxHeight)
    }

    override fun placeChildren(totalSize: Int, scope: MeasureScope, sizes: IntArray, positions: IntArray) {
        // Fills positions with each child's x offset from its width, following the layout
        // direction.
        horizontalArrangement.arrange(scope, totalSize, sizes, scope.layoutDirection, positions)
    }

    override fun measure(
        scope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Measures every child, from index 0 to measurables.size, into a new placeable array of
        // that size.
        return measureRowColumn(
            this,
            constraints.minWidth,
            constraints.minHeight,
            constraints.maxWidth,
            constraints.maxHeight,
            scope.run { horizontalArrangement.spacing.roundToPx() },
            scope,
            measurables,
            arrayOfNulls<Placeable>(measurables.size),
            0,
            measurables.size,
            null,
            0
        )
    }

    override fun maxIntrinsicHeight(
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        // The given width is the space available along the main axis.
        return crossAxisIntrinsicSize(
            measurables, scope.run { horizontalArrangement.spacing.roundToPx() }, width
        ) { measurable, childWidth -> measurable.maxIntrinsicHeight(childWidth) }
    }

    override fun minIntrinsicHeight(
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        return crossAxisIntrinsicSize(
            measurables, scope.run { horizontalArrangement.spacing.roundToPx() }, width
        ) { measurable, childWidth -> measurable.minIntrinsicHeight(childWidth) }
    }

    override fun minIntrinsicWidth(
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        return mainAxisIntrinsicSize(
            measurables, scope.run { horizontalArrangement.spacing.roundToPx() }, height
        ) { measurable, childHeight -> measurable.minIntrinsicWidth(childHeight) }
    }

    override fun maxIntrinsicWidth(
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        return mainAxisIntrinsicSize(
            measurables, scope.run { horizontalArrangement.spacing.roundToPx() }, height
        ) { measurable, childHeight -> measurable.maxIntrinsicWidth(childHeight) }
    }

    override fun layoutChildren(
        placeables: Array<Placeable?>,
        scope: MeasureScope,
        positions: IntArray,
        width: Int,
        height: Int,
        crossAxisOffsets: IntArray,
        currentLineIndex: Int,
        startIndex: Int,
        endIndex: Int
    ): MeasureResult {
        // Both offsets come from positions for x and from the alignment within the row height for
        // y.
        return scope.layout(width, height) {
            for (index in placeables.indices) {
                // Every slot must already hold a measured placeable; a null slot throws here.
                val placeable = placeables[index]!!
                placeable.place(positions[index], verticalAlignment.align(placeable.height, height))
            }
        }
    }
}
