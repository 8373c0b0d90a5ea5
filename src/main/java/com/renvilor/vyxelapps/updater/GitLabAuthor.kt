/*
 * Carries only an author's avatar URL, defaulted so the author can be built without arguments.
 */
package com.renvilor.vyxelapps.updater

data class GitLabAuthor(
    val avatar_url: String = ""
)
