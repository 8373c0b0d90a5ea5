package unnamed

import androidx.compose.runtime.MutableState
import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.selectRepo

/**
 * The tab host's callbacks that end in a state: kind 0 (add repository) keeps the new custom
 * repository and goes back to MANAGE_REPOS in the settings panel [state]; every other kind (6, 7,
 * 8: an app tapped in the top charts, the search or the home list) loads the app's detail and puts
 * it in [state], the app shown. They are kinds of the group RepoActionCallback holds, which stays
 * out of the build until its kind 1 (an installed app's action) has its job.
 */
class ViewModelStateCallback(
    private val viewModel: AppViewModel,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            viewModel.handleCustomRepo(value as CustomRepo)
            state.value = "MANAGE_REPOS"
        } else {
            val repo = value as GitHubRepo
            viewModel.selectRepo(repo)
            state.value = repo
        }
    }
}
