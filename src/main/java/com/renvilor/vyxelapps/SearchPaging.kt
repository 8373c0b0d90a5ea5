package com.renvilor.vyxelapps

import java.util.concurrent.ConcurrentHashMap
import unnamed.SearchResponse

/** Page [page] (from 1) of GitHub's repository search for a query, so many repos a page. */
val AppViewModel.loadPage: suspend (query: String, perPage: Int, page: Int) -> SearchResponse
    get() = { query, perPage, page -> RetrofitClient.service.searchRepos(query, perPage, page) }

private val firstPages = ConcurrentHashMap<String, SearchResponse>()

/**
 * The first page of [query] ([perPage] repos) read with [load]; a page with repos is kept for the
 * run, so the curated lists ask once. A failed read throws to the caller.
 */
suspend fun AppViewModel.searchCached(
    query: String,
    perPage: Int,
    load: suspend (String, Int, Int) -> SearchResponse,
): SearchResponse = firstPages["$perPage:$query"]
    ?: load(query, perPage, 1).also { if (it.items.isNotEmpty()) firstPages["$perPage:$query"] = it }

/**
 * The "see all" list's next page, when it lists a query's results (seeAllSource): page
 * seeAllPage + 1 (20 repos a page, as the curated lists read them) read with [loadPage] and its
 * repos not yet listed appended. A read that fails or brings nothing new leaves the list as it is;
 * one load runs at a time.
 */
suspend fun AppViewModel.loadMore() {
    val query = uiState.seeAllSource ?: return
    if (uiState.isLoadingMore) return
    uiState = uiState.copy(isLoadingMore = true)
    val page = uiState.seeAllPage + 1
    val items = runCatching { loadPage(query, 20, page).items }.getOrDefault(emptyList())
    val current = uiState
    val shown = current.seeAllApps.mapTo(HashSet()) { it.id }
    // A page that arrives after the list moved to another source is dropped.
    val fresh = if (current.seeAllSource == query) items.filter { shown.add(it.id) } else emptyList()
    uiState = current.copy(
        seeAllApps = current.seeAllApps + fresh,
        seeAllPage = if (fresh.isEmpty()) current.seeAllPage else page,
        isLoadingMore = false,
    )
}
