package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * material3 Icon for code in compiled form; tint is a Color's packed value. Bit 2 of defaults marks
 * the modifier as omitted, bit 3 the tint (the current content colour).
 */
object IconView {
    @JvmStatic
    fun render(
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composer.composeWith {
        Icon(
            imageVector,
            contentDescription,
            if (defaults and (1 shl 2) != 0) Modifier else modifier!!,
            if (defaults and (1 shl 3) != 0) LocalContentColor.current else Color(tint.toULong()),
        )
    }
}
