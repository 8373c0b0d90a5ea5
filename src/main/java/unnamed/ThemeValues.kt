package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography

/**
 * The material3 theme as Kotlin code in compiled form reads it: [colors] gives each colour of the
 * colour scheme as its packed value (a long), [typography] the type scale.
 */
class ThemeValues(scheme: ColorScheme, @JvmField val typography: Typography) {
    @JvmField
    val colors = Colors(scheme)

    /** The colour scheme's colours the compiled code reads, as packed values. */
    class Colors(private val scheme: ColorScheme) {
        val primary: Long get() = scheme.primary.value.toLong()
        val primaryContainer: Long get() = scheme.primaryContainer.value.toLong()
        val onPrimaryContainer: Long get() = scheme.onPrimaryContainer.value.toLong()
        val onSurface: Long get() = scheme.onSurface.value.toLong()
        val onSurfaceVariant: Long get() = scheme.onSurfaceVariant.value.toLong()
        val outlineVariant: Long get() = scheme.outlineVariant.value.toLong()
    }
}
