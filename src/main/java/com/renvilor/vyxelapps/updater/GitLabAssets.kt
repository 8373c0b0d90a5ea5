/*
 * Groups a release's source archives and links; each defaults to an empty list.
 */
package com.renvilor.vyxelapps.updater

data class GitLabAssets(
    val sources: List<GitLabAsset> = emptyList(),
    val links: List<GitLabLink> = emptyList()
)
