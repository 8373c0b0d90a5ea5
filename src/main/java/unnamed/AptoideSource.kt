/*
 * Fetches app listings from Aptoide's web API and turns them into AppItem records. getFeatured
 * returns an empty list, and search hands a single app to AppMetaLoader on the IO dispatcher.
 * searchApps builds a search URL, fetches and parses the JSON through ApiClient and JsonConverter,
 * and maps each listed entry to an AppItem.
 */
package unnamed

import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject

class AptoideSource : AppStoreSource {
    private val id: DistributionChannel = DistributionChannel.APTOIDE

    override suspend fun getFeatured(): List<AppItem> = emptyList()

    override suspend fun search(app: AppItem): AppItem? = withContext(Dispatchers.IO) {
        AppMetaLoader(app).load()
    }

    /**
     * The apps Aptoide finds for [query] (at most [SEARCH_LIMIT]), only those whose file Aptoide
     * rates [TRUSTED]. Blocking: callers run it on the IO dispatcher. A failed request throws.
     */
    fun searchApps(query: String): List<AppItem> {
        // URL-encoding the query keeps spaces and characters like & from breaking the URL; for
        // example, "two words" becomes "two+words".
        val url = "$API/apps/search?query=${URLEncoder.encode(query, "UTF-8")}&limit=$SEARCH_LIMIT"
        val root = JsonConverter.asObject(ApiClient.json().parseToJsonElement(ApiClient.fetchText(url)))
        // A missing datalist or list yields an empty result rather than an error.
        val list = root["datalist"]?.let(JsonConverter::asObject)?.get("list")?.let(JsonConverter::asArray).orEmpty()
        return list.map(JsonConverter::asObject).mapNotNull { app ->
            val file = app["file"] as? JsonObject
            val rank = (file?.get("malware") as? JsonObject).stringOrNull("rank")
            val pkg = app.stringOrNull("package")
            // Entries are dropped when the rank is not exactly TRUSTED, including when it is
            // absent, or when the package name is null or blank.
            if (rank != TRUSTED || pkg.isNullOrBlank()) return@mapNotNull null
            val stats = app["stats"] as? JsonObject
            val rating = stats?.get("rating") as? JsonObject
            // The id joins the channel name and package, such as "APTOIDE:com.example". Missing or
            // unparsable numbers fall back to 0, except sizeBytes, which stays null.
            AppItem(
                id = "${id.name}:$pkg",
                source = id,
                name = app.stringOrNull("name") ?: pkg,
                packageName = pkg,
                developer = (app["developer"] as? JsonObject).stringOrNull("name"),
                versionName = file.stringOrNull("vername"),
                versionCode = file.stringOrNull("vercode")?.toLongOrNull() ?: 0L,
                iconUrl = app.stringOrNull("icon"),
                downloadUrl = file.stringOrNull("path"),
                sizeBytes = file.stringOrNull("filesize")?.toLongOrNull(),
                downloads = stats.stringOrNull("downloads")?.toLongOrNull() ?: 0L,
                rating = rating.stringOrNull("avg")?.toDoubleOrNull() ?: 0.0,
                ratings = rating.stringOrNull("total")?.toIntOrNull() ?: 0,
            )
        }
    }

    private companion object {
        const val API = "https://ws75.aptoide.com/api/7"
        const val SEARCH_LIMIT = 30
        const val TRUSTED = "TRUSTED"
    }
}
