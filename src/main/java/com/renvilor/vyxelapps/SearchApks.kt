/*
 * Hands searchCached a fixed query for Android APK repositories with over 100 stars.
 */
package com.renvilor.vyxelapps

suspend fun AppViewModel.searchApks() =
    searchCached(
        "topic:android apk stars:>100",
        20,
        loadPage
    )
