/*
 * Calls localizeRepo on the selected repo unless none is selected or the language setting is
 * exactly "English".
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel

internal suspend fun selectedRepoSyncLambda(
    state: UiState,
    viewModel: AppViewModel,
    selectedRepo: vn2<GitHubRepo?>,
) {
    val repo = selectedRepo.value
    if (repo != null && state.settings.language != "English") {
        viewModel.localizeRepo(repo)
    }
}
