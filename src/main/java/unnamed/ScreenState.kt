/*
 * Holds sixteen ig0 fields and an isDark flag that defaults to false. Being a data class, it gets
 * value equality and copy from all seventeen properties, while toString is written out by hand.
 */
package unnamed

// App theme colour set.
data class ScreenState(
    val bgPrimary: ig0,
    val bgSurface: ig0,
    val bgSurfaceAlt: ig0,
    val bgSurfaceHigh: ig0,
    val textPrimary: ig0,
    val textSecondary: ig0,
    val accent: ig0,
    val accentAlt: ig0,
    val accentContainer: ig0,
    val onAccentContainer: ig0,
    val accentTertiary: ig0,
    val accentTertiaryContainer: ig0,
    val border: ig0,
    val borderVariant: ig0,
    val dockBg: ig0,
    val dockForeground: ig0,
    val isDark: Boolean = false,
) {
    /**
     * Replaces the generated toString: it prints every property in declaration order, but under
     * the label AppThemeColors rather than the class name ScreenState.
     */
    override fun toString(): String {
        return "AppThemeColors(bgPrimary=$bgPrimary, bgSurface=$bgSurface, bgSurfaceAlt=$bgSurfaceAlt, bgSurfaceHigh=$bgSurfaceHigh, textPrimary=$textPrimary, textSecondary=$textSecondary, accent=$accent, accentAlt=$accentAlt, accentContainer=$accentContainer, onAccentContainer=$onAccentContainer, accentTertiary=$accentTertiary, accentTertiaryContainer=$accentTertiaryContainer, border=$border, borderVariant=$borderVariant, dockBg=$dockBg, dockForeground=$dockForeground, isDark=$isDark)"
    }
}
