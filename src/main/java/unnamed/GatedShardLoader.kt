package unnamed

import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

// Fetches one shard's repos while holding a permit of the gate and hands a non-empty result to
// onShard. Returns false when the fetch failed or produced no list, true otherwise (also for an
// empty list). A failure inside onShard is ignored.
internal suspend fun gatedShardLoader(
    gate: Semaphore,
    slug: String,
    onShard: suspend (List<GitHubRepo>) -> Unit,
): Boolean = gate.withPermit {
    // A fetch that throws and a null list both give false; withPermit releases the permit either
    // way.
    val apps = runCatching { CatalogClient.getAppsForShard(slug) }.getOrNull() ?: return@withPermit false
    // An empty list never reaches onShard but still counts as success.
    if (apps.isNotEmpty()) runCatching { onShard(apps) }
    true
}
