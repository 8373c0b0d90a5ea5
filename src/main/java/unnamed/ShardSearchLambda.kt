package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Fetches every shard concurrently, at most six at a time, passing each to onShard. Returns false
 * for no slugs. Returns true only if every shard succeeded and slugs is not the FALLBACK_SHARDS
 * instance.
 */
private suspend inline fun CoroutineScope.shardSearch(
    crossinline onShard: suspend (List<GitHubRepo>) -> Unit
): Boolean {
    val slugs = CatalogClient.loadShardSlugs()
    if (slugs.isEmpty()) return false
    val semaphore = Semaphore(6)
    return slugs.map { slug ->
        async {
            semaphore.withPermit {
                runCatching {
                    CatalogClient.getAppsForShard(slug).also { onShard(it) }
                }.fold(
                    onSuccess = { true },
                    onFailure = { ex ->
                        if (ex is CancellationException) throw ex
                        false
                    }
                )
            }
        }
    }.awaitAll()
        .none { !it } && slugs !== CatalogClient.getFallbackShards()
}
