package com.renvilor.vyxelapps

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.DelayedSuggestionUpdate
import unnamed.Platform
import unnamed.SearchFilters
import unnamed.SearchRunner

/**
 * The search tab's actions. A new query replaces the running search ([AppViewModel.searchJob]):
 * [SearchRunner] shows the matches among the loaded lists, then those of every source as each
 * answers; a typed query that stays 1.5 s goes to the recent searches ([DelayedSuggestionUpdate]).
 */
fun AppViewModel.onQueryChanged(query: String) {
    updateState(uiState.copy(searchQuery = query))
    search(query, remember = true)
}

/** The search field's keyboard action: searches for the typed query at once. */
fun AppViewModel.onSearchSubmitted() = search(uiState.searchQuery, remember = true)

/** Shows [platform]'s apps (or, with a query, searches again under it); the choice is kept. */
fun AppViewModel.onPlatformSelected(platform: Platform) {
    updateState(uiState.copy(platform = platform))
    store.setSearchPlatform(platform)
    search(uiState.searchQuery, remember = false)
}

/** Applies [filters] and searches again under them. */
fun AppViewModel.onSearchFiltersChanged(filters: SearchFilters) {
    updateState(uiState.copy(searchFilters = filters))
    search(uiState.searchQuery, remember = false)
}

private fun AppViewModel.search(query: String, remember: Boolean) {
    searchJob?.cancel()
    searchJob = viewModelScope.launch {
        if (remember && query.isNotBlank()) launch { DelayedSuggestionUpdate(query, this@search).run() }
        with(SearchRunner(this@search, query, query.trim())) { search() }
    }
}
