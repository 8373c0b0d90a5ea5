/*
 * Runs a single search for the query and merges its results into the view model; runs that share
 * this mutex and seen set update them one at a time.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException

internal class FetchAndSyncLambda(
    private val query: String,
    private val mutex: Mutex,
    private val viewModel: AppViewModel,
    private val seen: HashSet<Long>,
) {
    suspend fun invoke() {
        try {
            val strings = MetadataManagerHolder.getClient().search(query)
            // Only the first 20 results are converted, so a search returning 50 strings yields 20
            // repos.
            val list = strings.take(20).map(Mapper::toGitHubRepo)

            mutex.withLock { SearchRunner.appendUniqueResults(viewModel, seen, list) }
        } catch (e: Exception) {
            // Search failures are ignored; only cancellation propagates.
            if (e is CancellationException) throw e
        }
    }

}
