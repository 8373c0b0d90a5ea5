/*
 * Pairs a destination and its icon with a label lookup over NavStrings.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

data class NavTab(
    val tab: MainDestination,
    val icon: ImageVector,
    val labelOf: (NavStrings) -> String
)
