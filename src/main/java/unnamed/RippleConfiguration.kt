/*
 * Holds a ripple color fixed at Color.Unspecified, with equality and hashing based only on that
 * color.
 */
package unnamed

import androidx.compose.ui.graphics.Color

public class RippleConfiguration {
    public val color: Color = Color.Unspecified

    override fun equals(other: Any?): Boolean {
        return other is RippleConfiguration &&
            other.color == color
    }

    override fun hashCode(): Int {
        return color.hashCode() * 961
    }

    /**
     * focus and rippleAlpha always show as null, since neither is a field.
     */
    override fun toString(): String = "RippleConfiguration(color=$color, focus=null, rippleAlpha=null)"
}
