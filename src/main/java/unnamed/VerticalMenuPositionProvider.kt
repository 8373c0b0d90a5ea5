package unnamed

/**
 * A [PositionProvider] that aligns popup vertically based on [menuAlignment]
 *
 * @param menuAlignment A [VerticalBiasAlignment] of the popup menu, it is used to figure out
 *   vertical position of the popup
 * @param anchorAlignment vertical alignment of the anchor
 */
internal data class VerticalMenuPositionProvider(
    val menuAlignment: VerticalBiasAlignment,
    val anchorAlignment: VerticalBiasAlignment,
) : PositionProvider {
    override fun calculatePosition(
        anchorBounds: WindowBounds,
        windowSize: Long,
        menuHeight: Int,
    ): Int {
        val anchorHeight = anchorBounds.height

        // With anchor top 100, anchor offset 20 and menu offset 30, the menu top lands at 100 + 20
        // − 30 = 90.
        val anchorAlignOffset = anchorAlignment.align(0, anchorHeight)
        // Negated so the menu's alignment point, rather than its top, meets the anchor's.
        val menuAlignOffset = -menuAlignment.align(0, menuHeight)

        return anchorBounds.top + anchorAlignOffset + menuAlignOffset
    }

    override fun toString(): String =
        "Vertical(menuAlignment=$menuAlignment, anchorAlignment=$anchorAlignment)"
}
