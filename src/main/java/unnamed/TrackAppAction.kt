package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.CodebergClient
import com.renvilor.vyxelapps.FlathubClient
import com.renvilor.vyxelapps.FlathubSearchBody
import com.renvilor.vyxelapps.safeApi
import com.renvilor.vyxelapps.searchRepoQuery
import com.renvilor.vyxelapps.toUnifiedRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Search on the track-app page (route TRACK_APP): the name typed and the source chosen become the
 * track-repo search's query and source, that page ([trackedTarget]) takes the place of this one
 * ([trackedApp]) and the search runs ([searchTrackRepos]).
 */
class TrackAppAction(
    private val viewModel: AppViewModel,
    private val searchQuery: MutableState<Any?>,
    private val searchSource: MutableState<Any?>,
    private val trackedApp: MutableState<Any?>,
    private val trackedTarget: MutableState<Any?>,
    private val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val query = p1 as String
        val source = p2 as String
        searchQuery.value = query
        searchSource.value = source
        trackedApp.value = false
        trackedTarget.value = true
        viewModel.searchTrackRepos(query, source)
    }
}

/**
 * Leaves a page through the store, by kind: 3 closes the track-repo search ([state] is its flag)
 * and drops its results; 4 closes the comparison ([state] is its flag) and drops the second app
 * and the candidates. Kinds 0 and 1 are the home tab's "see all": the row has put its list in the
 * state, so they only set the see-all flag [state], which opens the route SEE_ALL.
 */
class StoreStateAction(
    private val viewModel: AppViewModel,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind <= 1) {
            state.value = true
            return
        }
        state.value = false
        viewModel.state = when (kind) {
            3 -> {
                trackSearchJob?.cancel()
                viewModel.state.copy(repoSearchResults = emptyList(), isRepoSearchLoading = false)
            }
            else -> viewModel.state.copy(compareApp = null, compareCandidates = emptyList())
        }
    }
}

/** The sources the track-repo search asks, by the names the pages show. */
val trackSources = listOf(
    DistributionChannel.GITHUB to "GitHub",
    DistributionChannel.GITLAB to "GitLab",
    DistributionChannel.CODEBERG to "Codeberg",
    DistributionChannel.FLATHUB to "Flathub",
)

/** The running track-repo search; a new search or closing the search page cancels it. */
private var trackSearchJob: Job? = null

/**
 * The track-repo search: the repositories [source] (one of [trackSources]' names; any other
 * asks GitHub) finds for [query], asked as the search tab asks it, go to
 * repoSearchResults; a source that fails finds none.
 */
fun AppViewModel.searchTrackRepos(query: String, source: String) {
    state = state.copy(repoSearchResults = emptyList(), isRepoSearchLoading = true)
    trackSearchJob?.cancel()
    trackSearchJob = viewModelScope.launch {
        val found = withContext(Dispatchers.IO) { safeApi {
            when (source) {
                "GitLab" -> GitLabClient.service.searchByStars(query = query, perPage = 15).map { it.toUnifiedRepo() }
                "Codeberg" -> CodebergClient.service.searchRepos(query = query, perPage = 15).data?.map { it.toUnifiedRepo() }
                "Flathub" -> FlathubClient.service.search(FlathubSearchBody(query)).hits?.map { it.toUnifiedRepo() }
                else -> searchRepoQuery(query).items?.map { it.copy(source = DistributionChannel.GITHUB) }
            }
        } }
        state = state.copy(repoSearchResults = found.orEmpty(), isRepoSearchLoading = false)
    }
}
