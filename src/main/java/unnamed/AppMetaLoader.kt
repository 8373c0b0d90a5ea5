/*
 * Enriches an app item with a description and screenshot URLs from a remote metadata endpoint
 * keyed by its package name. It falls back to the original item whenever the name is blank, the
 * request or parsing fails, or a field is absent.
 */
package unnamed

import kotlin.text.isNotBlank

class AppMetaLoader(
    private val item: AppItem,
) {
    suspend fun load(): AppItem {
        // A null or blank package name returns the item unchanged, with no network call.
        val packageName = item.packageName?.takeIf { it.isNotBlank() } ?: return item
        val metaUrl = buildString {
            append("https://ws75.aptoide.com/api/7/app/getMeta?package_name=")
            append(packageName)
        }
        return runCatching {
            val body = ApiClient.fetchText(metaUrl)
            val metaRoot = JsonConverter.asObject(ApiClient.json().parseToJsonElement(body))
            // This return exits load itself, so a response without a data object yields the
            // untouched item.
            val data = metaRoot["data"]?.let(JsonConverter::asObject) ?: return item
            val media = data["media"]?.let(JsonConverter::asObject)
            // Screenshot nodes that are not objects, or that have no url, are dropped one by one
            // rather than failing the whole load.
            val screenshots = media?.let { mediaObject ->
                mediaObject["screenshots"]?.let(JsonConverter::asArray)
            }.orEmpty()
                .mapNotNull { node ->
                    runCatching { JsonConverter.asObject(node).stringOrNull("url") }.getOrNull()
                }
            item.copy(
                description = media.stringOrNull("description") ?: item.description,
                screenshots = screenshots.ifEmpty { item.screenshots },
            )
        }.getOrElse {
            // Any exception from fetching or parsing maps back to the original item.
            item
        }
    }
}
