package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * Compose colours for Java, which sees a Color as its packed value (a long) and cannot call the
 * members that take or return one.
 */
object ColorValues {
    @JvmField
    val BLACK: Long = Color.Black.value.toLong()

    @JvmStatic
    fun copy(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    @JvmStatic
    fun solid(color: Long): SolidColor = SolidColor(Color(color.toULong()))

    @JvmStatic
    fun primary(colors: ColorScheme): Long = colors.primary.value.toLong()

    @JvmStatic
    fun onSurface(colors: ColorScheme): Long = colors.onSurface.value.toLong()

    @JvmStatic
    fun onSurfaceVariant(colors: ColorScheme): Long = colors.onSurfaceVariant.value.toLong()

    @JvmStatic
    fun outlineVariant(colors: ColorScheme): Long = colors.outlineVariant.value.toLong()

    @JvmField
    val transparent: Long = Color.Transparent.value.toLong()

    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = copy(alpha, color)
}
