/*
 * Holds a tile's install state: busy flag, install callback and update availability.
 */
package unnamed

data class AppListTilePlayInstall(
    val working: Boolean,
    val onInstall: (GitHubRepo) -> Unit,
    val updateAvailable: Boolean = false
)
