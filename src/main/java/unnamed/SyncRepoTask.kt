/*
 * Fetches a repo's releases on the IO dispatcher while holding a semaphore permit. It records
 * whether any release has a supported asset and adds the repo id to absent when none does.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

class SyncRepoTask(private val semaphore: Semaphore, private val viewModel: AppViewModel, private val repo: GitHubRepo, private val absent: MutableSet<Long>) {
    suspend fun run() {
        semaphore.acquire()
        try {
            val owner = repo.owner.login
            val name = repo.name
            val list = withContext(Dispatchers.IO) { fetchReleases(viewModel, owner, name) }
            // A null list leaves the availability unchanged and keeps the repo out of absent.
            if (list != null) {
                val hasMatch = list.any { item -> item.assets.any { AppFormat.isSupported(it) } }
                AppViewModel.updateRepoAvailability(viewModel, repo.id, hasMatch)
                if (!hasMatch) {
                    absent.add(repo.id)
                }
            }
        } finally {
            // The permit is released in finally, so a failed fetch still frees it.
            semaphore.release()
        }
    }
}
