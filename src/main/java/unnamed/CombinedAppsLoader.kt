/*
 * Loads two repo lists concurrently in the caller's scope, joins them, prepares them through the
 * view model, and puts matching repos before the rest.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class CombinedAppsLoader(private val app: AppViewModel) {
    suspend fun load(scope: CoroutineScope): List<GitHubRepo> {
        val fetchAllResults = scope.async { ItemListLoader(app).load() }
        val fetchFeaturedResults = scope.async { LoadSavedPagesTask(app).load() }

        val allResults = fetchAllResults.await() + fetchFeaturedResults.await()
        // The partition drops nothing: it only moves repos failing matchesFilter to the end.
        val (filteredResults, dispatchedInstallResults) = 
            app.prepareRepos(allResults).partition { matchesFilter(it) }
        
        return filteredResults + dispatchedInstallResults
    }
}
