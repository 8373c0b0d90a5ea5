/*
 * Hands searchCached a fixed query for Android social network repositories above 100 stars.
 */
package com.renvilor.vyxelapps

suspend fun AppViewModel.searchSocialNetworks() =
    searchCached(
        "topic:android social network stars:>100",
        20,
        loadPage
    )
