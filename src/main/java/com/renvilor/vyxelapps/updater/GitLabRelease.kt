/*
 * Models one release: tag name and assets are required, while description and author fall back to
 * defaults.
 */
package com.renvilor.vyxelapps.updater

data class GitLabRelease(
    val tag_name: String,
    val description: String = "",
    val assets: GitLabAssets,
    val author: GitLabAuthor = GitLabAuthor()
)
