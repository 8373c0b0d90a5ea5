package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Menu
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the button that opens the drawer. */
object MenuIcons {
    @JvmStatic
    fun menu(): ImageVector = Icons.Rounded.Menu
}
