/*
 * Holds a color scheme, typography, shapes and motion scheme; toString prints them under the name
 * Values rather than the class name.
 */
package unnamed

data class MaterialThemeValues(
    val colorScheme: ColorScheme,
    val typography: Typography,
    val shapes: Shapes,
    val motionScheme: SpringDefaults,
) {
    override fun toString(): String =
        "Values(colorScheme=" + colorScheme + ", typography=" + typography + ", shapes=" + shapes +
            ", motionScheme=" + motionScheme + ")"
}
