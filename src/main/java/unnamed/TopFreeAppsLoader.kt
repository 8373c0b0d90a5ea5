/*
 * Loads the "apps"/"top_free" catalog on the IO dispatcher; other failures become an empty list,
 * but cancellation is rethrown to its caller.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TopFreeAppsLoader {
    suspend fun loadTopFreeApps(): List<GitHubRepo> = runCatching {
        withContext(Dispatchers.IO) { AppCatalogFetcher.runtime("apps", "top_free") }
    }.onFailure { if (it is CancellationException) throw it }.getOrNull() ?: emptyList()
}
