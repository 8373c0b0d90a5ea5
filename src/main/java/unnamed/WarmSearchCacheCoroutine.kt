/*
 * Fills the in-memory search cache from preferences with each unexpired entry, paired with its
 * stored timestamp, then deletes expired or unparsable entries together with their timestamp keys.
 */
package unnamed

import androidx.core.content.edit
import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.WarmSearchCacheType

suspend fun WarmSearchCacheCoroutine(app: AppViewModel) {
    val mapType = WarmSearchCacheType().type
    val now = System.currentTimeMillis()
    val allPrefs = app.prefs.all
    val expired = ArrayList<String>()
    // Iterate only data keys, skipping timestamp keys
    allPrefs.keys.filterNot { it.endsWith("_ts") }.forEach { key ->
        val age = allPrefs["${key}_ts"] as? Long ?: 0L
        // A missing timestamp reads as 0, so its age is the whole current epoch time and the entry
        // expires unless cacheMaxAgeMillis is larger.
        if (now - age < app.cacheMaxAgeMillis) {
            // Values that are not strings are skipped and left in place.
            val json = allPrefs[key] as? String ?: return@forEach
            try {
                app.searchCache[key] = app.gson.fromJson(json, mapType) to age
            } catch (_: Exception) {
                expired.add(key)
            }
        } else {
            expired.add(key)
        }
    }
    // Batch-remove stale and corrupt entries in one edit
    if (expired.isNotEmpty()) {
        app.prefs.edit {
            for (pkg in expired) {
                remove(pkg)
                remove("${pkg}_ts")
            }
        }
    }
}
