package unnamed

import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.refreshHomeFeed
import kotlinx.coroutines.launch

/** Kind 5: the home list's retry after an error, which reads the home feed from the network again. */
class ActionClickFn(
    private val viewModel: AppViewModel,
    kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.modelScope().launch { viewModel.refreshHomeFeed() }
    }
}
