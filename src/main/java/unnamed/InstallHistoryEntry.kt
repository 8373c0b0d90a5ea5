/*
 * Holds one recorded install of a repo release; installedAt defaults to creation time and
 * packageName to empty.
 */
package unnamed

data class InstallHistoryEntry(
    val repoId: Long,
    val repoName: String,
    val ownerLogin: String,
    val tagName: String,
    val apkPath: String,
    val installedAt: Long = System.currentTimeMillis(),
    val packageName: String = "",
    val source: String? = null,
    val iconUrl: String? = null
)
