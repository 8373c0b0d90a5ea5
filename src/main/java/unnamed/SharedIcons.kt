package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Verified
import androidx.compose.ui.graphics.vector.ImageVector

/** The verified badge icon and the cached Rounded.Sort icon. */
object SharedIcons {
    @JvmField
    var sortIcon: ImageVector? = null

    @JvmStatic
    fun verifiedIcon(): ImageVector = Icons.Rounded.Verified
}
