package com.renvilor.vyxelapps.updater

/** An app whose updates come from the GitLab project [user]/[repo]. */
data class GitLabApp(val packageName: String, val user: String, val repo: String)
