package unnamed

import kotlin.coroutines.cancellation.CancellationException

/** Loads every home shard; a shard that fails to load maps to an empty list. */
suspend fun loadShardMap(source: PlayCatalogSource): Map<String, List<PlayRow>> =
    PlayCatalogSource.homeShards.associateWith { s ->
        runCatching { PlayCatalogSource.fetchShard(source, s) }
            .onFailure { if (it is CancellationException) throw it }
            .getOrDefault(emptyList())
    }
