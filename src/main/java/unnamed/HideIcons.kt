package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.VisibilityOff
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the "Not interested" action. */
object HideIcons {
    @JvmStatic
    fun hidden(): ImageVector = Icons.Rounded.VisibilityOff
}
