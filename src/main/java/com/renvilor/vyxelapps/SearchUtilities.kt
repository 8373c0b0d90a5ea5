/*
 * Hands searchCached a fixed query for Android utility and tool repositories above 50 stars.
 */
package com.renvilor.vyxelapps

suspend fun AppViewModel.searchUtilities() =
    searchCached(
        "topic:android utility tool stars:>50",
        20,
        loadPage
    )
