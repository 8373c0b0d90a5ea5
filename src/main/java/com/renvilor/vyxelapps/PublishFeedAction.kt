package com.renvilor.vyxelapps

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.GitHubRepo
import unnamed.HomeSection

//Saves the current home feed to the home cache
class PublishFeedAction(
    private val vm: AppViewModel,
    private val sections: List<HomeSection>,
    private val collections: Map<String, List<GitHubRepo>>,
    private val trending: List<GitHubRepo>,
    private val newest: List<GitHubRepo>,
) {
    suspend operator fun invoke() {
        val ctx = vm.appContext()
        val state = vm.uiState
        // The catalogue lists are read from the state when invoked, not when the action was
        // built.
        val payload = HomeCache.HomeCachePayload(
            zealotApps = state.zealotApps,
            catalogApps = state.catalogApps,
            playCatalogApps = state.playCatalogApps,
            playBrowseApps = state.playBrowseApps,
            homeSections = sections,
            collectionApps = collections,
            trendingApps = trending,
            newlyLaunched = newest,
        )
        // The save runs on the IO dispatcher; saveHomeCache skips an empty payload and swallows
        // write errors.
        withContext(Dispatchers.IO) { saveHomeCache(payload, ctx) }
    }
}
