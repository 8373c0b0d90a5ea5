/*
 * Declares a read-only list of GitLabApp entries, here a single one built from three strings.
 */
package com.renvilor.vyxelapps.updater

val GitLabApps = listOf(
    GitLabApp("com.aurora.store", "AuroraOSS", "AuroraStore")
)
