package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.ui.graphics.vector.ImageVector

/** The check mark of a selected filter chip. */
object CheckIcons {
    @JvmStatic
    fun check(): ImageVector = Icons.Rounded.Check
}
