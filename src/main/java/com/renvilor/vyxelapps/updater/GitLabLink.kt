package com.renvilor.vyxelapps.updater

/** A link asset of a GitLab release. */
data class GitLabLink(val name: String = "", val url: String)
