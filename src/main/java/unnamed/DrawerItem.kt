package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** One row of the navigation drawer: a badge count of 0 or less shows no badge. */
data class DrawerItem(
    val icon: ImageVector,
    val label: String,
    val badgeCount: Int,
    val description: String,
    val onClick: () -> Unit,
)
