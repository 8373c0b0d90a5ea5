package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material.icons.rounded.ShoppingCart
import androidx.compose.ui.graphics.vector.ImageVector

/** The Cart and Settings icons. */
object AppIcons {
    @JvmStatic
    fun cart(): ImageVector = Icons.Rounded.ShoppingCart

    @JvmStatic
    fun settings(): ImageVector = Icons.Rounded.Settings
}
