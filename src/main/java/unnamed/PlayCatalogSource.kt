/*
 * Downloads a fixed list of category shards, decodes each JSON array into rows, and turns each
 * usable row into an AppItem for this ModuleSource. loadModules goes through fetchAllShards, which
 * fetches every shard on the IO dispatcher and keeps the result in a volatile map. Later calls
 * flatten that map without touching the network. enrich returns its input unchanged.
 */
package unnamed

import java.time.LocalDate
import java.time.ZoneOffset
import kotlin.jvm.Volatile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Google Play catalog source backed by JSON shards served from a CDN.
 * The home shards are fetched once, mapped onto [AppItem] and cached in memory.
 */
class PlayCatalogSource : ModuleSource {

    private companion object {
        const val BASE =
            "https://cdn.jsdelivr.net/gh/example-user/Google-Playstore-Dataset@main/catalog"

        /**
         * The order here sets the order of the flattened result, because associateWith keeps
         * insertion order.
         */
        private val HOME_SHARDS = listOf(
            "tools", "productivity", "entertainment", "social",
            "photography", "music-&-audio", "health-&-fitness", "finance",
        )

        /**
         * coerceInputValues turns a null for a non-nullable field into the field's default, so a
         * null rating decodes as 0.0.
         */
        private val json = Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
            isLenient = true
        }
    }

    /**
     * An empty map means nothing is loaded yet. The map is only assigned after every shard
     * succeeds, so one failed fetch leaves it empty and the next call retries.
     */
    @Volatile private var cachedShards: Map<String, List<AppItem>> = emptyMap()

    override val id: DistributionChannel = DistributionChannel.PLAY

    override suspend fun loadModules(): List<AppItem> = fetchAllShards()

    override suspend fun enrich(item: AppItem): AppItem = item

    private suspend fun fetchAllShards(): List<AppItem> {
        if (cachedShards.isNotEmpty()) return cachedShards.values.flatten()
        // Shards are fetched one after another. The first exception escapes before the assignment,
        // so no partial result is cached.
        cachedShards = withContext(Dispatchers.IO) { HOME_SHARDS.associateWith { fetchShard(it) } }
        return cachedShards.values.flatten()
    }

    private suspend fun fetchShard(slug: String): List<AppItem> {
        val body = ApiClient.fetchText("$BASE/apps/$slug.json")
        val rows: List<PlayRow> = json.decodeFromString(ListSerializer(PlayRow.serializer()), body)
        return rows.mapNotNull { r ->
            val pkg = r.packageName.trim().takeIf { it.isNotEmpty() } ?: return@mapNotNull null
            val title = r.name.trim().ifEmpty { pkg }
            val category = r.category.trim().ifEmpty { "App" }
            val devName = r.developer?.name?.trim().orEmpty()
            val osDesc = if (devName.isNotEmpty()) {
                "Popular $category app by $devName"
            } else {
                "Popular $category app on Google Play"
            }
            // The prefixed string serves as the item id. The bare package goes into downloadUrl,
            // while packageName stays null.
            val installUrl = "PlayCatalog:$pkg"
            AppItem(
                id = installUrl,
                source = DistributionChannel.PLAY,
                name = title,
                description = osDesc,
                tagline = osDesc,
                iconUrl = r.icon.takeIf { it.startsWith("https://") },
                downloadUrl = pkg,
                updatedAt = r.updatedAt.trim().takeIf { it.length >= 10 }?.let { raw ->
                    runCatching {
                        // Only the leading yyyy-MM-dd part is parsed and taken as midnight UTC in
                        // epoch milliseconds. A value shorter than ten characters, or one that
                        // fails to parse, gives 0.
                        LocalDate.parse(raw.substring(0, 10))
                            .atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
                    }.getOrDefault(0L)
                } ?: 0L,
                developer = devName.takeIf { it.isNotEmpty() },
                tracks = listOf(category),
                packageName = null,
                downloads = r.downloads,
                rating = r.rating,
            )
        }
    }

    /**
     * Every field has a default, so rows with missing keys still decode.
     */
    @Serializable private data class PlayRow(
        @SerialName("package_name") val packageName: String = "",
        @SerialName("slug")         val slug: String = "",
        @SerialName("name")         val name: String = "",
        @SerialName("icon")         val icon: String = "",
        @SerialName("icon_color")   val iconColor: String = "",
        @SerialName("icon_letter")  val iconLetter: String = "",
        @SerialName("summary")      val summary: String = "",
        @SerialName("app_type")     val appType: String = "",
        @SerialName("category")     val category: String = "",
        @SerialName("developer")    val developer: PlayDeveloper? = null,
        @SerialName("reported_downloads") val downloads: Long = 0,
        @SerialName("rating")       val rating: Double = 0.0,
        @SerialName("updated_at")   val updatedAt: String = "",
    )

    @Serializable private data class PlayDeveloper(val name: String = "")
}
