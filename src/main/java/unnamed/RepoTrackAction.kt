package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Track on a result of the track-repo search ([trackedTarget] is that page's flag): the repository
 * joins the tracked apps, which are saved with the settings and so kept across starts; a
 * repository already tracked (the same owner/name, whatever its case) is kept once. The page
 * closes and the app's release entry loads ([ReleaseFetchCoroutine]), which shows the fetch's
 * message when the repository cannot be read.
 */
class RepoTrackAction(
    private val viewModel: AppViewModel,
    private val searchQuery: MutableState<Any?>,
    private val searchSource: MutableState<Any?>,
    private val trackedTarget: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val repo = p1 as GitHubRepo
        val saved = viewModel.store.getSettings()
        if (saved.trackedApps.none { it.repoFullName.equals(repo.full_name, ignoreCase = true) }) {
            val tracked = TrackedApp(
                packageName = repo.packageId.ifBlank { repo.packageName.orEmpty() },
                appName = repo.name,
                repoFullName = repo.full_name,
                repoUrl = repo.html_url,
            )
            val trackedApps = saved.trackedApps + tracked
            viewModel.store.saveSettings(saved.copy(trackedApps = trackedApps))
            viewModel.state = viewModel.state.copy(settings = viewModel.state.settings.copy(trackedApps = trackedApps))
        }
        trackedTarget.value = false
        viewModel.viewModelScope.launch(Dispatchers.IO) { ReleaseFetchCoroutine(repo, viewModel)() }
    }
}
