/*
 * Holds one release source archive's format and its download URL.
 */
package com.renvilor.vyxelapps.updater

data class GitLabAsset(
    val format: String,
    val url: String
)
