package unnamed

/** The Play dataset's manifest.json: the slugs of its category shards ([CatalogClient]). */
data class ManifestData(val shards: List<String>? = null)
