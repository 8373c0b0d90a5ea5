/*
 * A backup payload: a format version, an export timestamp and optional lists of saved app data.
 */
package unnamed

data class VyxelBackup(
    val version: Int = 1,
    val exportedAt: Long = 0,
    val favourites: List<GitHubRepo>? = null,
    val trackedApps: List<TrackedApp>? = null,
    val customRepos: List<CustomRepo>? = null,
    val installHistory: List<InstallHistoryEntry>? = null,
)
