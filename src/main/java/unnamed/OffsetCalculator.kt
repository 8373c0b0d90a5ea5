/*
 * Corrects the offset computed by a delegate anchor so that it lands on whole item steps. If the
 * delegate returns a nonzero offset and the visible size passes a fit test, it starts from the
 * current item offset (negated, and mirrored for right-to-left horizontal layouts). It then steps
 * by one item size until it reaches or passes the delegate's offset. Otherwise it returns the
 * current offset, shifted by one item according to the scroll direction and clamped to plus or
 * minus itemSize.
 */
package unnamed

import kotlin.math.abs

/**
 * Snaps an offset to whole item steps, starting from the offset that the delegate [Anchor] computes.
 */
internal class OffsetCalculator(
    val itemInfo: ItemFactory,
    private val delegate: Anchor,
    private val layoutDirection: LayoutDirection
) : Anchor {
    override fun compute(
        visibleWidgetSize: Float,
        containerSize: Float,
        itemSize: Float
    ): Float {
        val delegateOffset = delegate.compute(
            visibleWidgetSize,
            containerSize,
            itemSize
        )

        val anchorInContainer = visibleWidgetSize > 0f

        // The fit test depends on the sign: a positive visible size must make the sum exceed
        // itemSize, and otherwise the sum must be at most 1.
        val visibleWidgetFitsInContainer = if (anchorInContainer) {
            visibleWidgetSize + containerSize > itemSize
        } else {
            visibleWidgetSize + containerSize <= 1f
        }

        // Step from the current item offset by whole items towards the delegate's offset
        val foundFreeSpace = delegateOffset != 0f
        return if (foundFreeSpace && visibleWidgetFitsInContainer) {
            // This works out to -offset, or to offset - itemSize for right-to-left horizontal
            // layouts: with offset 30 and item size 100, that gives -30 or -70.
            var base = (if (layoutDirection == LayoutDirection.Rtl &&
                itemInfo.layoutInfo().orientation == Orientation.Horizontal
            ) {
                (-itemInfo.offset) + itemInfo.itemSize()
            } else {
                itemInfo.offset
            }) * -1f

            // The loop overshoots to the first whole step at or past the target: with base -30,
            // target 150 and item size 100, base goes to 70 and then stops at 170.
            while (delegateOffset > 0 && base < delegateOffset) {
                base += itemInfo.itemSize()
            }
            while (delegateOffset < 0 && base > delegateOffset) {
                base -= itemInfo.itemSize()
            }
            base
        } else {
            val fallbackAnchor = itemInfo.offset
            // An item offset of about zero returns 0, with no step added.
            if (abs(fallbackAnchor) < 1e-6) return 0f

            val offset = (if (layoutDirection == LayoutDirection.Rtl &&
                        itemInfo.layoutInfo().orientation == Orientation.Horizontal
                ) {
                    (-itemInfo.offset) + itemInfo.itemSize()
                } else {
                    itemInfo.offset
                }) * -1f
            // Adds a whole item when scrolling forward, except in right-to-left horizontal
            // layouts, where the item is added when scrolling backward.
            val fixedOffset = offset + if (layoutDirection == LayoutDirection.Rtl &&
                    itemInfo.layoutInfo().orientation == Orientation.Horizontal
                ) {
                    if (itemInfo.currentScrollForward.value) 0 else itemInfo.itemSize()
                } else {
                    if (itemInfo.currentScrollForward.value) itemInfo.itemSize() else 0
                }
            // Clamps to the itemSize parameter, not to itemInfo.itemSize().
            fixedOffset.coerceIn(-itemSize, itemSize)
        }
    }
}
