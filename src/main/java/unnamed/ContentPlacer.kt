/*
 * Places the slots of a measured layout through a Callback2. The constructor carries the measured
 * placeables and limits, and invoke derives each slot's offset from them and from Measure's
 * padding, spacing, arrangement and border. The element from elementRef sits between the start and
 * end items, positioned with bias. The top, center, prefix and bottom items follow by accumulated
 * heights, and Measure.span gives their other offset.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast

/**
 * elementRef is read only inside invoke, so an element stored into it after construction is still
 * placed; other null slots are skipped, except baseItem and centerItem, which are passed on as
 * given.
 */
class ContentPlacer(
    val measure: Measure,
    val maxWidth: Int,
    val maxHeight: Int,
    val startItem: Placeable?,
    val endItem: Placeable?,
    val topItem: Placeable?,
    val bottomItem: Placeable?,
    val centerItem: Placeable?,
    val elementRef: Ref.ObjectRef<Placeable?>,
    val prefixItem: Placeable?,
    val baseItem: Placeable?,
    val trailingItem: Placeable?,
    val measureScope: MeasureScope,
    val bias: Float,
) : (Callback2) -> Unit {
    override fun invoke(n: Callback2) {
        val intrinsics = elementRef.element
        val placeZ = measure
        val firstConstraint = placeZ.paddingStart
        val lastConstraint = placeZ.paddingEnd
        val density = n.density
        val layoutDirection = measureScope.layoutDirection
        val centeredWidth = placeZ.spacing
        val spacingDp = n.density * centeredWidth
        val strut = placeZ.arrangement
        val border = placeZ.border
        // baseItem goes first, at offset 0,0.
        n.placeAt(baseItem, 0, 0, 0.0f)
        val availableHeight = trailingItem
        val num2 = if (availableHeight != null) availableHeight.width else 0
        // Width left after the trailing item: maxWidth 400 and trailing width 48 give 352; with no
        // trailing item it is maxWidth.
        val availableWidth = maxWidth - num2
        // Border width in pixels, e.g. 4 at density 2.5 gives 10; it is passed to every span call.
        var topReservedPx = (border.width * density).roundToInt()
        if (startItem != null) {
            // Centers the start item across availableWidth: (352 - 24) / 2 = 164. Heights go in
            // the x argument and width-based offsets in y throughout.
            val centerX = Math.round((availableWidth - startItem.width) / 2f * 1.0f)
            Callback2.place(
                n = n,
                element = startItem,
                x = 0,
                y = centerX,
            )
        }
        val intHeight = maxHeight
        if (intrinsics != null) {
            // Centered in availableWidth when Measure.centered is set, otherwise offset by the
            // border pixels.
            val measureWidth =
                if (placeZ.centered) {
                    Math.round((availableWidth - intrinsics.width) / 2f * 1.0f)
                } else {
                    topReservedPx
                }
            val num3 = intrinsics.width / 2
            val innerContentBias = PlacementUtils.alignedOffset(bias, measureWidth, -num3)
            var upAvailable = SpacingUtils.startInset(
                _this = border,
                layoutDirection = layoutDirection,
            ) * density
            var downAvailable = SpacingUtils.endInset(
                _this = border,
                layoutDirection = layoutDirection,
            ) * density
            // Reserved before the element: the start item's height plus the inset left after
            // spacing, never below zero. Inset 16 px, spacing 8 px and a 40 px item give 48; inset
            // 6 px gives 40.
            val upConstraint =
                if (startItem == null) {
                    upAvailable
                } else {
                    startItem.height + (upAvailable - spacingDp).coerceAtLeast(0.0f)
                }
            val downConstraint =
                if (endItem == null) {
                    downAvailable
                } else {
                    endItem.height + (downAvailable - spacingDp).coerceAtLeast(0.0f)
                }
            // Layout direction picks which side's inset or reservation leads each candidate.
            val effectiveUpPadding =
                if (layoutDirection == LayoutDirection.Ltr) upAvailable else downAvailable
            val effectiveDownPadding =
                if (layoutDirection == LayoutDirection.Ltr) upConstraint else downConstraint
            // Start-aligned candidate inside the height left after both reservations;
            // downAvailable2 is the end-aligned one using the bare insets.
            val m =
                effectiveDownPadding +
                        PlacementUtils
                            .arrangementAlignmentStart(strut)
                            .align(
                                intrinsics.height,
                                intHeight -
                                        (upConstraint + downConstraint).roundToInt(),
                                layoutDirection,
                            )
            val downAvailable2 = PlacementUtils
                .arrangementAlignmentEnd(strut)
                .align(
                    intrinsics.height,
                    intHeight -
                            (upAvailable + downAvailable).roundToInt(),
                    layoutDirection,
                ) + effectiveUpPadding
            // Both candidates are combined by bias, then rounded to whole pixels.
            n.placeAt(
                element = intrinsics,
                x = PlacementUtils.lerpOffset(m, downAvailable2, bias).roundToInt(),
                y = innerContentBias,
                width = 0.0f,
            )
        }
        // Top item starts after the start item, or at 0 without one.
        if (topItem != null) {
            val num5 = if (startItem != null) startItem.height else 0
            Callback2.placeZ(
                n = n,
                element = topItem,
                x = num5,
                y = Measure.span(
                    index = 0,
                    measure = placeZ,
                    availableWidth = availableWidth,
                    measureWidth = topReservedPx,
                    element = intrinsics,
                    item = topItem,
                ),
                call = PlaceCall(lastConstraint, 0),
            )
        }
        val num6 = if (startItem != null) startItem.height else 0
        // Center and prefix items both start after the start and top items' heights.
        val num7 = (if (topItem != null) topItem.height else 0) + num6
        Callback2.place(
            n = n,
            element = centerItem,
            x = num7,
            y = Measure.span(
                index = 0,
                measure = placeZ,
                availableWidth = availableWidth,
                measureWidth = topReservedPx,
                element = intrinsics,
                item = centerItem,
            ),
        )
        if (prefixItem != null) {
            val subAvailable = Measure.span(
                index = 0,
                measure = placeZ,
                availableWidth = availableWidth,
                measureWidth = topReservedPx,
                element = intrinsics,
                item = prefixItem,
            )
            Callback2.placeZ(
                n = n,
                element = prefixItem,
                x = num7,
                y = subAvailable,
                call = PlaceCall(firstConstraint, 1),
            )
        }
        if (bottomItem != null) {
            val num8 = if (endItem != null) endItem.height else 0
            // Bottom item ends where the end item begins: 600 - 40 - 30 = 530.
            val num9 = intHeight - num8 - bottomItem.height
            val additionalSpans = Measure.span(
                index = 0,
                measure = placeZ,
                availableWidth = availableWidth,
                measureWidth = topReservedPx,
                element = intrinsics,
                item = bottomItem,
            )
            Callback2.placeZ(
                n = n,
                element = bottomItem,
                x = num9,
                y = additionalSpans,
                call = PlaceCall(lastConstraint, 2),
            )
        }
        if (endItem != null) {
            // End item is pinned to the far edge, centered across availableWidth.
            val num10 = intHeight - endItem.height
            val measureSpan = Math.round((availableWidth - endItem.width) / 2f * 1.0f)
            Callback2.place(n = n, element = endItem, x = num10, y = measureSpan)
        }
        // Trailing item starts at availableWidth, filling the reserved strip.
        if (availableHeight != null) {
            Callback2.place(
                n = n,
                element = availableHeight,
                x = 0,
                y = availableWidth,
            )
        }
    }
}
