/*
 * Queries the GitHub REST API for a repository's latest release and copies its version, download
 * URL and size onto an AppItem; any failure in fetching or parsing returns the item unchanged.
 */
package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

suspend fun fetchLatestRelease(
    item: AppItem,
    repoName: String,
    org: String,
    getToken: () -> String,
): AppItem = runCatching {
    // A blank token omits the Authorization header, so the request goes out unauthenticated.
    val token = getToken().ifBlank { null }
    val headers = buildMap {
        if (token != null) put("Authorization", "Bearer $token")
        put("Accept", "application/vnd.github+json")
    }
    val url = "https://api.github.com/repos/$org/$repoName/releases/latest"
    val json: JsonObject = ApiClient.json()
        .parseToJsonElement(ApiClient.fetch(url, headers, 1)).jsonObject
    val assets: List<JsonObject> = (json["assets"]?.jsonArray ?: emptyList())
        .mapNotNull { runCatching { it.jsonObject }.getOrNull() }
    // Prefer a .zip asset, fall back to an .apk one
    val asset = assets.firstOrNull { it.optString("name")?.endsWith(".zip") == true }
        ?: assets.firstOrNull { it.optString("name")?.endsWith(".apk") == true }
    // With no .zip or .apk asset, even a newer tag is ignored.
    if (asset != null) {
        // Missing fields keep the item's own values; tag v2.1 becomes version 2.1.
        val downloadUrl = asset.optString("browser_download_url") ?: item.downloadUrl
        item.copy(
            version = json.optString("tag_name")?.removePrefix("v") ?: item.version,
            downloadUrl = downloadUrl,
            sizeBytes = asset.optLong("size") ?: item.sizeBytes,
        )
    } else item
}.getOrDefault(item)
