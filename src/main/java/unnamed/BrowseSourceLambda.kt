/*
 * Reads one page of a source's app list and the source's manifest as text, parses both with Gson,
 * and merges them into a ListResult whose totals come from the manifest when present.
 */
package unnamed

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

internal val browseSource: suspend BackgroundTaskRunner.(String, Int) -> ListResult =
    { slug, p ->
        val pkey = "source_${slug}_p$p"
        val mkey = "manifest_$slug"
        val pageRaw = loadText(pkey, "${rootDir()}/data/sources/$slug/page-$p.json")
        val manifestRaw = loadText(mkey, "${rootDir()}/data/sources/$slug/manifest.json")
        val apps: List<AppEntry> = try {
            gson().fromJson(pageRaw, object : TypeToken<List<AppEntry>>() {}.type)
        } catch (_: Exception) {
            emptyList()
        }
        val manifest = try {
            gson().fromJson(manifestRaw, JsonObject::class.java)
        } catch (_: Exception) {
            // When the manifest or one of its fields is missing, total falls back to the page's
            // entry count and pages to 1, e.g. a 20-entry page gives 20 and 1.
            null
        }
        ListResult(
            apps = apps,
            total = manifest?.get("total")?.asInt ?: apps.size,
            pages = manifest?.get("pages")?.asInt ?: 1,
        )
    }
