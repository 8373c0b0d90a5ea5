/*
 * Asks the view model for the next see-all page from a Compose effect when the list nears its end,
 * no load is running and the platform filter is ALL.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.renvilor.vyxelapps.AppViewModel


@Composable
internal fun LoadMoreSuspendLambda(
    state:      UiState,
    viewModel:  AppViewModel,
    nearEnd:    State<Boolean>
) {
    /* trigger load-more when user is near the end AND the ALL platform filter is active */
    LoadPageJob(state, viewModel, nearEnd)
}

@Composable
private fun LoadPageJob(
    state: UiState,
    viewModel: AppViewModel,
    nearEnd: State<Boolean>
) {
    // Restarts when loading-more flips back to false, so a still-near-end list fetches again.
    LaunchedEffect(nearEnd.value, state.isLoadingMore) {
        if (nearEnd.value &&
            !state.isLoadingMore &&
            !state.isLoading &&
            state.platform == Platform.ALL
        ) {
            viewModel.loadNextSeeAllPage()
        }
    }
}
