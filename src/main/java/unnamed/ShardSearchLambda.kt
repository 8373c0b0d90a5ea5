package unnamed

import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.PlayCatalogDatabase
import com.renvilor.vyxelapps.loadPlayApps
import com.renvilor.vyxelapps.loadPlaySeed
import com.renvilor.vyxelapps.storePlayApps
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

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

/**
 * The Play catalogue of the home feed (SafeListFetcher): every shard of the dataset is read
 * (shardSearch) and its apps stored (play_apps); a read of every shard marks the catalogue
 * complete. Returns the stored catalogue, or the bundled seed while nothing has been stored.
 */
internal suspend fun AppViewModel.loadRepoList(): List<GitHubRepo> {
    val context = appContext
    val complete = withContext(Dispatchers.IO) { shardSearch { storePlayApps(context, it) } }
    if (complete) PlayCatalogDatabase.markCatalogueComplete(context)
    return loadPlayApps(context).ifEmpty { loadPlaySeed(context) }
}
