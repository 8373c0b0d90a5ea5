/*
 * Parses a query into a GitHub owner and repository, fetches that repository, and adds it as a
 * GitHub-sourced result under the mutex, deduplicated through the seen set.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.safeApi
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal suspend fun AppViewModel.fetchGitHubRepo(
    qt: String, mutex: Mutex, seen: HashSet<Long>) {
    // Accept a full github.com URL or an owner/repo style token.
    val raw = qt.trim()
    val host = "github.com/"
    val pathStart = raw.indexOf(host)
    // Without the host, the whole trimmed text is treated as the path.
    val tail = if (pathStart >= 0) raw.substring(pathStart + host.length) else raw
    val parts = tail.trim('/').substringBefore('?').substringBefore('#').split("/")
    // Fewer than two segments, or a blank or space-containing owner or repo, ends the call with
    // nothing added.
    if (parts.size < 2 || parts[0].isBlank() || parts[1].isBlank() ||
        parts[0].contains(' ') || parts[1].contains(' ')) {
        return
    }
    val owner = parts[0]
    // Only a trailing ".git" is removed, so "b.git" becomes "b".
    val repo = parts[1].removeSuffix(".git")

    // A null result from safeApi returns without adding anything.
    val ci = safeApi { getGitHubRepoInfo(owner, repo) } ?: return
    // The lock serializes appends with other callers that share this mutex and seen set.
    mutex.withLock {
        SearchRunner.appendUniqueResults(this, seen, listOf(ci.copy(source = DistributionChannel.GITHUB)))
    }
}

/** The GitHub repository [owner]/[repo]; a missing repository or a failed request throws. */
private suspend fun getGitHubRepoInfo(owner: String, repo: String): GitHubRepo =
    GitHubService.api().getRepo(owner, repo)
