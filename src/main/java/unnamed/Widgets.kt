package unnamed

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * material3 HorizontalDivider for code in compiled form, and the cached Rounded.Info icon. In
 * divider thickness is in dp and color a Color's packed value; bit 0 of defaults marks the modifier
 * as omitted, bit 1 the thickness, bit 2 the colour.
 */
object Widgets {
    @JvmField
    var infoIcon: ImageVector? = null

    @JvmStatic
    fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) =
        composer.composeWith {
            HorizontalDivider(
                if (defaults and 1 != 0) Modifier else modifier!!,
                if (defaults and 2 != 0) DividerDefaults.Thickness else thickness.dp,
                if (defaults and 4 != 0) DividerDefaults.color else Color(color.toULong()),
            )
        }
}
