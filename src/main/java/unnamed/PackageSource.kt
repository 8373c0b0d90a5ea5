package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes the tracked apps' scan results ([ScanAllAppsCoroutine]): each result with an update that
 * the state's updates do not list yet (by name) joins them, so the installed tab, the library and
 * the notifications page show it. A tracked app has no repository id, so it is listed under 0.
 */
class PackageSource(private val viewModel: AppViewModel) : FlowCollector<List<AppScanResult>> {
    override suspend fun emit(value: List<AppScanResult>) {
        val state = viewModel.uiState
        val found = value.filter { r -> r.hasUpdate && state.updates.none { it.repoName == r.appName } }
            .map { UpdateInfo(0, it.appName, it.currentVersion, it.newVersion, it.whatsNew) }
        if (found.isNotEmpty()) viewModel.setUiState(state.copy(updates = state.updates + found))
    }
}
