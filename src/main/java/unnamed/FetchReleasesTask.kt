/*
 * Downloads a package's JSON description from apiBase and turns each listed version into a
 * ReleaseInfo with one APK asset under repoBase. It flags versions newer than the suggested code
 * and drops duplicates. A network error, a non-success status, a missing body or any parse failure
 * yields an empty list rather than an exception.
 */
package unnamed

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import okhttp3.Request

fun fetchReleases(apiBase: String, pkg: String, repoBase: String): List<ReleaseInfo> {
    val raw: String = try {
        val request = Request.Builder()
            .url("$apiBase/api/v1/packages/$pkg")
            .build()
        ApiClient.client().newCall(request).execute().use { response ->
            if (!response.isSuccessful) return emptyList()
            response.body?.string() ?: return emptyList()
        }
    } catch (e: Exception) {
        return emptyList()
    }
    return try {
        val json = JsonParser.parseString(raw).asJsonObject
        val suggestedCode = json.get("suggestedVersionCode")?.takeUnless { it.isJsonNull }?.asLong
        val packagesJson: JsonArray = json.getAsJsonArray("packages") ?: return emptyList()
        // If an element is not a JSON object, asJsonObject throws, and the outer catch then
        // discards the whole list.
        val list = packagesJson.mapNotNull { element ->
            val obj = element.asJsonObject
            // Entries without a versionCode are skipped.
            val code = obj.get("versionCode")?.takeUnless { it.isJsonNull }?.asLong ?: return@mapNotNull null
            // Without a versionName, the code itself becomes the version, so code 42 gives "42".
            val version = obj.get("versionName")?.takeUnless { it.isJsonNull }?.asString ?: code.toString()
            val assetName = "${pkg}_$code.apk"
            val downloadUrl = "$repoBase/repo/${pkg}_$code.apk"
            val assetSize = obj.get("size")?.takeUnless { it.isJsonNull }?.asLong ?: 0L
            val assets = listOf(ReleaseAsset2(assetName, downloadUrl, assetSize, "application/vnd.android.package-archive"))
            // This is true only for a strictly greater code when a suggestion exists. With a
            // suggested code of 40, code 42 is newer, but code 40 is not.
            val isNewer = suggestedCode != null && code > suggestedCode
            ReleaseInfo(version, version, assets, "", "", isNewer)
        }
        val seen = HashSet<Pair<Any?, Any?>>()
        // Only the first release for each pair of tag and first asset name is kept, so two entries
        // with the same version and code collapse to one.
        list.filter { release ->
            seen.add(Pair(release.tagName, release.assets.firstOrNull()?.name))
        }
    } catch (e: Exception) {
        emptyList()
    }
}
