package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Help
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the drawer's Help entry. */
object HelpIcons {
    @JvmStatic
    fun help(): ImageVector = Icons.AutoMirrored.Rounded.Help
}
