package unnamed

import com.renvilor.vyxelapps.AppViewModel

class SafeListFetcher(
    private val app: AppViewModel
) {
    suspend fun fetch(): List<GitHubRepo> {
        // Any failure yields an empty list, so callers can't tell an error from having no repos.
        return runCatching {
            app.loadRepoList()
        }.getOrDefault(emptyList())
    }
}
