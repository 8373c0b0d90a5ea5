/*
 * Hands searchCached a fixed query for Android photo and video editors above 100 stars.
 */
package com.renvilor.vyxelapps

suspend fun AppViewModel.searchPhotoVideoEditors() =
    searchCached(
        "topic:android photo video editor stars:>100",
        20,
        loadPage
    )
