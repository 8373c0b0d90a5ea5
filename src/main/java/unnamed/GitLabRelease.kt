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

/** This release as the detail page shows it: its links are the assets, its description the notes. */
fun GitLabRelease.toRelease(): ReleaseInfo = ReleaseInfo(
    tagName = tag_name,
    name = tag_name,
    assets = assets.links.map { ReleaseAsset2(name = it.name, browser_download_url = it.url) },
    body = description,
)
