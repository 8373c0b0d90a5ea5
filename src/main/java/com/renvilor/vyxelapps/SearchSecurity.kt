/*
 * Hands searchCached a fixed query for Android security repositories with over 50 stars.
 */
package com.renvilor.vyxelapps

suspend fun AppViewModel.searchSecurity() =
    searchCached(
        "topic:android security stars:>50",
        20,
        loadPage
    )
