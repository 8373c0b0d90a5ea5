package unnamed

import com.renvilor.vyxelapps.updater.GitLabAuthor

/**
 * Only tag_name and assets must be given; description defaults to empty and author to
 * GitLabAuthor().
 */
public data class GitLabRelease(
    val tag_name: String,
    val description: String = "",
    val assets: GitLabReleaseAssets,
    val author: GitLabAuthor = GitLabAuthor()
)
