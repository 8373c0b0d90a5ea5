/*
 * Searches browser-privacy topics above 50 stars through searchCached, at loadPage.
 */
package com.renvilor.vyxelapps

import unnamed.SearchResponse

suspend fun AppViewModel.searchBrowserPrivacy(): SearchResponse = searchCached(
    "topic:android browser privacy stars:>50",
    20,
    loadPage,
)
