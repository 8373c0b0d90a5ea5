/*
 * Holds the shared Gson instance and the payload shape that saveHomeCache writes as JSON and
 * loadHomeCache reads back.
 */
package com.renvilor.vyxelapps

import com.google.gson.Gson
import unnamed.GitHubRepo
import unnamed.HomeSection

object HomeCache {

    private const val FILE = "home_cache_v2.json"
    private const val OLD_FILE = "home_cache_v1.json"

    val gson = Gson()

    data class HomeCachePayload(
        val zealotApps: List<GitHubRepo>              = emptyList(),
        val catalogApps: List<GitHubRepo>             = emptyList(),
        val playCatalogApps: List<GitHubRepo>         = emptyList(),
        val playBrowseApps: List<GitHubRepo>          = emptyList(),
        val homeSections: List<HomeSection>           = emptyList(),
        val collectionApps: Map<String, List<GitHubRepo>> = emptyMap(),
        val trendingApps: List<GitHubRepo>            = emptyList(),
        val newlyLaunched: List<GitHubRepo>           = emptyList()
    ) {
        // Only the first five lists are checked, so a payload holding just collections, trending
        // or newly launched apps counts as empty and is neither saved nor loaded.
        val isEmpty: Boolean get() =
            zealotApps.isEmpty() &&
            catalogApps.isEmpty() &&
            playCatalogApps.isEmpty() &&
            playBrowseApps.isEmpty() &&
            homeSections.isEmpty()
    }
}
