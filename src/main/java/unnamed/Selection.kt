/*
 * Holds a selection's start and end anchors and whether its handles crossed.
 */
package unnamed

internal data class Selection(
    val start: Anchor,
    val end: Anchor,
    val handlesCrossed: Boolean
)
