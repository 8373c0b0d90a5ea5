package unnamed

import androidx.lifecycle.viewModelScope
import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.launch

/**
 * The detail page's install buttons for [app] as [state] shows it, by [kind]: 0 cancels the running
 * install job, 1 retries it, 2 installs and 3 updates; 1 to 3 download, verify and install the
 * chosen APK ([InstallState.apkAsset]) through [installTask].
 */
class InstallStateAction(
    private val state: InstallState,
    private val viewModel: AppViewModel,
    private val app: GitHubRepo,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            viewModel.installJobs.remove(app.id)?.cancel()
            viewModel.updateState(app.id) { it.copy(downloadProgress = null, isVerifying = false) }
            return
        }
        val asset = state.apkAsset ?: return
        if (viewModel.installJobs[app.id]?.isActive == true) return
        val job = viewModel.viewModelScope.launch { viewModel.installTask(app, asset) }
        viewModel.installJobs[app.id] = job
        job.invokeOnCompletion { viewModel.installJobs.remove(app.id, job) }
    }
}
