/*
 * Returns Material's rounded ShoppingCart and Settings vectors from static functions, so callers
 * need no instance of this object.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material.icons.rounded.ShoppingCart
import androidx.compose.ui.graphics.vector.ImageVector

/** The drawer's Cart and Settings icons. */
object PlacementUtils {
    @JvmStatic
    fun cartIcon(): ImageVector = Icons.Rounded.ShoppingCart

    @JvmStatic
    fun settingsIcon(): ImageVector = Icons.Rounded.Settings
}
