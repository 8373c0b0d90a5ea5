/*
 * Holds text and layout display flags as a Compose-stable value, with hand-written equality that
 * compares seven of its eight properties. The three-argument constructor fixes inheritMode to
 * Inherit and clipContent to true, and leaves label, maxLines and textColorItems at their
 * defaults.
 */
package unnamed

import androidx.compose.runtime.Stable

/**
 * Display flags; [label] takes no part in equality or hashing.
 */
@Stable
class DisplayOptions(
    val showTitle:    Boolean = true,
    val showSubtitle: Boolean = true,
    val inheritMode:  InheritanceMode = InheritanceMode.Inherit,
    val wrapContent:  Boolean,
    val clipContent:  Boolean = true,
    val label:        String  = "",
    val maxLines:     Int     = 2,
    @Stable val textColorItems: ColorScheme? = null,
) {
    /** Convenience secondary constructor – clips content by default. */
    constructor(
        showTitle:      Boolean,
        showSubtitle:   Boolean,
        wrapContent:    Boolean,
    ) : this(showTitle, showSubtitle, InheritanceMode.Inherit, wrapContent, true)

    /**
     * Two options that differ only in label compare equal. textColorItems is compared through its
     * own equals, and two nulls match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayOptions) return false
        return showTitle      == other.showTitle &&
               showSubtitle   == other.showSubtitle &&
               inheritMode    == other.inheritMode &&
               wrapContent    == other.wrapContent &&
               clipContent    == other.clipContent &&
               maxLines       == other.maxLines &&
               textColorItems == other.textColorItems
    }

    /**
     * Combines the same seven values as equals, so equal options hash alike. A null textColorItems
     * adds 0, and maxLines is added as its raw value.
     */
    override fun hashCode(): Int {
        var h = showTitle.hashCode()
        h     = h * 31 + showSubtitle.hashCode()
        h     = h * 31 + inheritMode.hashCode()
        h     = h * 31 + wrapContent.hashCode()
        h     = h * 31 + clipContent.hashCode()
        h     = h * 31 + maxLines
        h     = h * 31 + textColorItems.hashCode()
        return h
    }
}
