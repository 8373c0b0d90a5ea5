package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The job RepoActionCallback (kind 1) starts for the package the installed-app page uninstalled,
 * with the silent-install switch and its pinned method. No file says what it does beyond that; the
 * page has already sent the system's delete request, so the job adds nothing until one does.
 */
class RepoSearchJob(
    private val viewModel: AppViewModel,
    private val packageName: String,
    private val useElevation: Boolean,
    private val method: ElevationMethod?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
