package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** The cached Rounded.Notifications icon, built on first use. */
object IconCache {
    @JvmField
    var notificationsIcon: ImageVector? = null
}
