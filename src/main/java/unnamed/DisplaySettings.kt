/*
 * Immutable value holding an enabled flag, a scale and five style groups.
 */
package unnamed

data class DisplaySettings (
    val enabled: Boolean,
    val scale: Float,
    val colors: ThemeColors,
    val shapes: Flags,
    val typography: Config2,
    val motion: Toggles,
    val elevation: Sorter
)
