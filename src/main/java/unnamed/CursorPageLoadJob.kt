/*
 * Fetches up to 50 top apps after the cursor and appends them to the view model's see-all list.
 * The result is dropped if the state's see-all source no longer matches the view model's. A null
 * page marks the end and clears the loading flag. Otherwise the cursor and end flag are set, new
 * apps are merged, normalized and re-sorted, and the page count rises by one.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel

internal class CursorPageLoadJob(private val cursor: String, private val viewModel: AppViewModel) {

    suspend fun run() {
        val page = PageRepository.fetchPage(PageKind.TOP, null, cursor, 50)

        if (viewModel.uiState().seeAllSource != AppViewModel.seeAllSourceOf(viewModel)) return

        if (page == null) {
            AppViewModel.setEndReached(viewModel, true)
            val current = viewModel.uiState()
            viewModel.updateState(current.copy(isLoadingMore = false))
            return
        }

        AppViewModel.setNextCursor(viewModel, page.nextCursor)
        AppViewModel.setEndReached(viewModel, page.nextCursor == null)

        // add returns false for ids already listed or repeated within this page, so each id is
        // kept once.
        val existingIds = viewModel.uiState().seeAllApps.mapTo(HashSet()) { it.id }
        val fresh = page.apps
            .map { ItemMapper.toApp(it) }
            .filter { existingIds.add(it.id) }

        val current = viewModel.uiState()
        val merged = if (fresh.isEmpty()) current.seeAllApps
            else AppViewModel.normalizeApps(current.seeAllApps + fresh)
                .sortedWith(Comparator2(SortKey(TenantConfigCache.current().sortKey())))

        viewModel.updateState(current.copy(
            seeAllApps = merged,
            seeAllPage = current.seeAllPage + 1,
            isLoadingMore = false,
        ))
    }
}
