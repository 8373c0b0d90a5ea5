/*
 * Supplies the rounded Material expand-more icon through one static method.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ExpandMore
import androidx.compose.ui.graphics.vector.ImageVector

/** The expand icon. */
object ArrowIcons {
    @JvmStatic
    fun expandIcon(): ImageVector = Icons.Rounded.ExpandMore
}
