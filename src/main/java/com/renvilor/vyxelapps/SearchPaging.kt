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
