/*
 * Routes a one-argument callback by caseId. Case 0 handles a custom repo and sets the shared state
 * to MANAGE_REPOS. Case 1 starts a repo search for non-blank input and clears the state. Every
 * other caseId casts the argument to GitHubRepo, selects it on the view model and stores it as the
 * state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.selectRepo
import kotlinx.coroutines.launch

class RepoActionCallback(
    private val viewModel: AppViewModel,
    private val state: MutableState<Any?>,
    private val caseId: Int,
) : Function1<Any?, Unit> {
    /**
     * p1 must have the type that its case casts to, because a mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (caseId) {
        0 -> {
            val customRepo = p1 as CustomRepo
            viewModel.handleCustomRepo(customRepo)
            state.value = "MANAGE_REPOS"
        }
        1 -> {
            val input = p1 as String
            if (input.isNotBlank()) {
                val vm = viewModel
                val useElevation = vm.uiState.settings.silentInstallEnabled
                // A blank pinned name counts as no pinned method.
                val methodName = vm.uiState.settings.silentInstallPinned.takeIf { it.isNotBlank() }
                // An unknown name makes valueOf fail, and runCatching turns that failure into a
                // null method.
                val method = methodName?.let { runCatching { ElevationMethod.valueOf(it) }.getOrNull() }
                vm.viewModelScope.launch(block = RepoSearchJob(vm, input, useElevation, method))
            }
            // The state is cleared even for blank input, when no search is launched.
            state.value = null
        }
        2 -> {
            val repo = p1 as GitHubRepo
            viewModel.selectRepo(repo)
            state.value = repo
        }
        3 -> {
            val repo = p1 as GitHubRepo
            viewModel.selectRepo(repo)
            state.value = repo
        }
        4 -> {
            val repo = p1 as GitHubRepo
            viewModel.selectRepo(repo)
            state.value = repo
        }
        5 -> {
            val repo = p1 as GitHubRepo
            viewModel.selectRepo(repo)
            state.value = repo
        }
        6 -> {
            val repo = p1 as GitHubRepo
            viewModel.selectRepo(repo)
            state.value = repo
        }
        7 -> {
            val repo = p1 as GitHubRepo
            viewModel.selectRepo(repo)
            state.value = repo
        }
        else -> {
            val repo = p1 as GitHubRepo
            viewModel.selectRepo(repo)
            state.value = repo
        }
        }
    }
}
