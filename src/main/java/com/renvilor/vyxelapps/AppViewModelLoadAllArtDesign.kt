/*
 * Searches art-design topics above 100 stars through searchCached, at loadPage.
 */
package com.renvilor.vyxelapps

import unnamed.SearchResponse

suspend fun AppViewModel.searchArtDesign(): SearchResponse = searchCached(
    "topic:android art design creative stars:>100",
    20,
    loadPage,
)
