/*
 * Merges popular Flathub apps into the model under the shared mutex; if that fails, it merges the
 * first 50 results of a metadata search instead, rethrowing only cancellation.
 */
package com.renvilor.vyxelapps

import unnamed.Mapper
import unnamed.MetadataManagerHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private suspend fun collectFlathubRepos(
    mutex: Mutex,
    model: AppViewModel,
    seen: HashSet<Long>,
) {
    try {
        try {
            val wfHits = FlathubClient.service.getPopular().hits
            // A null hits list still merges, as an empty list, rather than skipping the merge.
            val fhRepos = wfHits?.map { it.toUnifiedRepo() }.orEmpty()
            mutex.withLock {
                model.mergeSource(seen, fhRepos)
            }
        } catch (e: Exception) {
            // Cancellation is checked first so it is not answered with the fallback search.
            if (e is CancellationException) throw e
            // Fall back to the metadata search when Flathub fails
            val metaResults = MetadataManagerHolder.getClient().search("", "flathub")
            val fhRepos = metaResults.take(50).map(Mapper::toGitHubRepo)
            mutex.withLock {
                model.mergeSource(seen, fhRepos)
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Failures of both sources are ignored
    }
}
