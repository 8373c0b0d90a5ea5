package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlin.coroutines.cancellation.CancellationException

class SafeListFetcher(
    private val app: AppViewModel
) {
    suspend fun fetch(): List<GitHubRepo> {
        // Any failure other than cancellation yields an empty list, so callers can't tell an error from having no repos.
        return runCatching {
            app.loadRepoList()
        }.onFailure { if (it is CancellationException) throw it }.getOrDefault(emptyList())
    }
}
