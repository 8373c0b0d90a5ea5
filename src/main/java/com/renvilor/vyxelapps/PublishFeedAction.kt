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
        val session = vm.session
        // Region and last sync are read from the session when invoked, not when the action was
        // built.
        val payload = HomeCachePayload(
            region = session.region,
            lastSync = session.lastSync,
            preRanked = sections,
            collections = collections,
            trending = trending,
            newest = newest,
        )
        // The save runs on the IO dispatcher, and nothing here catches its errors.
        withContext(Dispatchers.IO) { HomeCache.save(payload, ctx) }
    }
}
