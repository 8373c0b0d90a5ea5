package unnamed

import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.RetrofitClient
import kotlinx.coroutines.launch

/**
 * Shows [title]'s apps as the "see all" list (seeAllTitle, seeAllApps): the GitHub repositories
 * that [query] finds, a page at a time; [loadNextSeeAllPage] adds the next.
 */
internal fun AppViewModel.load(title: String, query: String) {
    updateState(uiState.copy(seeAllTitle = title, seeAllSource = query, seeAllApps = emptyList(), seeAllPage = 0, isLoadingSeeAll = false))
    modelScope().launch { loadNextSeeAllPage() }
}

/**
 * Adds the next page of the "see all" query (seeAllSource) to its list; isLoadingSeeAll is set
 * while it loads. A failed or empty page adds nothing, and a page that lands after the query
 * changed is dropped.
 */
internal suspend fun AppViewModel.loadNextSeeAllPage() {
    val query = uiState.seeAllSource ?: return
    if (uiState.isLoadingSeeAll) return
    val page = uiState.seeAllPage + 1
    updateState(uiState.copy(isLoadingSeeAll = true))
    val found = runCatching { RetrofitClient.service.searchRepos(query, perPage = 30, page = page).items }.getOrDefault(emptyList())
    val current = uiState
    if (current.seeAllSource != query) return
    val seen = current.seeAllApps.mapTo(HashSet()) { it.id }
    val fresh = found.filter { seen.add(it.id) }
    updateState(current.copy(
        seeAllApps = current.seeAllApps + fresh,
        seeAllPage = if (found.isEmpty()) current.seeAllPage else page,
        isLoadingSeeAll = false,
    ))
}
