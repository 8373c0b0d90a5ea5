/*
 * Gives the rounded Material Home vector from the icons library on each call.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Home
import androidx.compose.ui.graphics.vector.ImageVector

/** The drawer's Home icon. */
object IconSet {
    @JvmStatic
    fun homeIcon(): ImageVector = Icons.Rounded.Home
}
