package com.renvilor.vyxelapps

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import unnamed.AppListRefresher
import unnamed.FetchAndApplyConfig
import unnamed.PoolTask
import unnamed.checkUpdateLambda

/**
 * The home feed as the app starts it: the feed the last refresh cached shows first (on a
 * fresh start the stored or seeded Play catalogue), then the network refresh runs; a read that
 * fails keeps what is shown.
 */
suspend fun AppViewModel.startHomeFeed() {
    val cached = withContext(Dispatchers.IO) { loadHomeCache(appContext) }
    if (cached != null) showHomeCache(cached) else {
        // a fresh start: the stored Play catalogue, else the bundled seed, shows in sections at once
        val play = withContext(Dispatchers.IO) { loadPlayApps(appContext).ifEmpty { loadPlaySeed(appContext) } }
        // computed before the state is read, so a change made meanwhile (an update check's) stays
        val sections = withContext(Dispatchers.Default) { PoolTask(play, this@startHomeFeed)() }
        uiState = uiState.copy(playCatalogApps = play, homeSections = sections)
    }
    refreshHomeFeed()
}

/**
 * The network part of the home feed: the featured pins of featured.json, the announcement, then
 * the catalogue lists, sections and source lists (AppListRefresher), its loaders ending with it.
 */
suspend fun AppViewModel.refreshHomeFeed() {
    FetchAndApplyConfig(this)()
    checkUpdateLambda(this)
    coroutineScope { AppListRefresher(this@refreshHomeFeed).refresh(this) }
}

/** Puts the cached feed's lists into the state under the names they are cached with. */
fun AppViewModel.showHomeCache(payload: HomeCache.HomeCachePayload) {
    uiState = uiState.copy(
        zealotApps = payload.zealotApps,
        catalogApps = payload.catalogApps,
        playCatalogApps = payload.playCatalogApps,
        playBrowseApps = payload.playBrowseApps,
        homeSections = payload.homeSections,
        collectionApps = payload.collectionApps,
        trendingApps = payload.trendingApps,
        newlyLaunched = payload.newlyLaunched,
    )
}
