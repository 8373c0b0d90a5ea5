package unnamed

/** Loads every home shard; a shard that fails to load maps to an empty list. */
suspend fun loadShardMap(source: PlayCatalogSource): Map<String, List<PlayRow>> =
    PlayCatalogSource.homeShards.associateWith { s ->
        runCatching { PlayCatalogSource.fetchShard(source, s) }.getOrDefault(emptyList())
    }
