package unnamed

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException

class ZealotRepoLookup(context: Context) {
    private val appContext = context.applicationContext

    /** Repos from the cached repo list, keyed by repo id; filled on first lookup */
    private var zealotByRepoId: Map<Long, GitHubRepo>? = null

    /**
     * Looks up the repo of each installed entry and returns those whose remote
     * version differs from the installed one.
     *
     * Lookup strategy:
     *   - ID range 10^10 up to 2*10^10: look up in the cached repo list
     *   - ID from 2*10^10: search by package name
     *   - Skips entries without a version or with the same version, deduplicates by id
     */
    suspend fun matchZealotRepos(
        list: List<InstallHistoryEntry>
    ): List<StoreUpdate> {
        val results = mutableListOf<StoreUpdate>()

        for (entry in list) {
            // Unsupported ids are skipped before any lookup.
            if (!SharedHelpers.isSupportedId(entry.repoId)) continue

            try {
                // Ids below 10^10 give null and are skipped.
                val repoOrNull: GitHubRepo? = when {
                    entry.repoId >= 10_000_000_000L && entry.repoId < 20_000_000_000L -> {
                        loadRepoById(entry.repoId)
                    }
                    entry.repoId >= 20_000_000_000L -> {
                        findRepoByName(entry)
                    }
                    else -> null
                }

                val repo = repoOrNull ?: continue

                val remoteVer = repo.cdnVersion.trim()
                // Only the remote version is trimmed before it is compared with the installed
                // name.
                if (remoteVer.isEmpty() || remoteVer == entry.tagName) continue

                // The download URL with its claimed hash and signer is filled only for ZEALOT
                // sources, which alone are installable from here. Other sources get blanks and nulls.
                val isZealot = repo.source == DistributionChannel.ZEALOT
                results += StoreUpdate(
                    entry.repoId,
                    entry.repoName,
                    entry.tagName,
                    remoteVer,
                    "",
                    apkUrl = if (isZealot) repo.apkUrl else "",
                    claimedSha256 = if (isZealot) repo.claimedSha256 else null,
                    claimedSigningFingerprint = if (isZealot) repo.claimedSigningFingerprint else null,
                    installable = isZealot
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the catch below never swallows coroutine
                // cancellation.
                throw e
            } catch (_: Exception) {
                // Skip on error
            }
        }

        // ── Deduplicate by id ──
        return results.distinctBy { it.repoId }
    }

    /**
     * Finds a repo by searching for the entry's package name, preferring
     * a result with the same app name.
     */
    suspend fun findRepoByName(entry: InstallHistoryEntry): GitHubRepo? {
        val query = entry.packageName.trim()
        if (query.isEmpty()) return null

        // At most 100 results. Only exact package-name matches count.
        val page = PageRepository.search(query = query, limit = 100) ?: return null
        val candidates = page.apps.filter { it.package_name == query }
        if (candidates.isEmpty()) return null

        val appName = entry.repoName.trim().toString()
        val match = candidates.find { it.name == appName }

        // Falls back to the first candidate when no app name matches.
        return (match ?: candidates.first()).let { ItemMapper.toRepo(it) }
    }

    /**
     * Loads a repo by its repo ID from the cached repo list.
     */
    suspend fun loadRepoById(id: Long): GitHubRepo? {
        // Once filled, even with an empty map, the cache is never reloaded for this instance.
        zealotByRepoId?.let { return it[id] }
        val json = TrustStateStore.readReposJson(appContext) ?: run {
            // Missing JSON caches an empty map, so every later lookup returns null without
            // re-reading.
            zealotByRepoId = emptyMap()
            return zealotByRepoId!![id]
        }
        val repos = ZealotMapper.parseItems(json).map { ZealotMapper.buildAppInfo(it) }
        // If repo ids repeat, the last parsed repo wins.
        zealotByRepoId = repos.associateBy { it.id }
        return zealotByRepoId!![id]
    }
}
