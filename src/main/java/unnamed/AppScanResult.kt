/*
 * Carries one app's scan result: the installed and offered versions, the source channel, optional
 * display data, and hasUpdate, which defaults to true.
 */
package unnamed

data class AppScanResult(
    val appName: String,
    val packageName: String,
    val currentVersion: String,
    val newVersion: String,
    val source: DistributionChannel,
    val iconUrl: String = "",
    val link: AppLink = AppLink.EmptyState,
    val whatsNew: String = "",
    val hasUpdate: Boolean = true,
    val repoFullName: String = ""
)
