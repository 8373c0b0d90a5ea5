package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.delay

// Polls every 2 seconds, at most 30 times, until the package shows up as installed.
internal suspend fun AppViewModel.waitForPackage(pkg: String, repo: GitHubRepo) {
    repeat(30) {
        delay(2000L)
        // Returns from the whole function, so the mapping is applied at most once.
        if (isInstalled(pkg)) { applyMapping(repo.id, MappingCallback(24)); return }
    }
}
