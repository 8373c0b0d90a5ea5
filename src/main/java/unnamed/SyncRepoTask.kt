package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

class SyncRepoTask(private val semaphore: Semaphore, private val viewModel: AppViewModel, private val repo: GitHubRepo, private val absent: MutableSet<Long>) {
    suspend fun run() {
        // The permit limits concurrent fetches. finally releases it even when the fetch throws or
        // the coroutine is cancelled.
        semaphore.acquire()
        try {
            val owner = repo.getOwner().getLogin()
            val name = repo.getName()
            val list = withContext(Dispatchers.IO, FetchReleasesLambda(owner, name, viewModel, null)) as List<ReleaseInfo>?
            if (list != null) {
                // An empty list counts as no match.
                val hasMatch = list.any { item -> item.getAssets().any { AppFormat.isSupported(it) } }
                AppViewModel.updateRepoAvailability(viewModel, repo.getId(), hasMatch)
                if (!hasMatch) {
                    absent.add(repo.getId())
                }
            }
        } finally {
            semaphore.release()
        }
    }
}
