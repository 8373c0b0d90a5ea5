package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.InputStream
import java.io.OutputStream

/**
 * The file of Settings → "Export app list" / "Import app list": one [VyxelBackup] as JSON with the
 * favourites, tracked apps, custom repos and install history of a [SearchHistoryStore]. The file
 * itself comes from the system's document picker (a stream of the picked document).
 */
object BackupFile {
    const val NOT_A_BACKUP = "This file is not a Vyxel Apps backup."

    private val gson = Gson()

    fun export(store: SearchHistoryStore, out: OutputStream, now: Long = System.currentTimeMillis()) {
        val backup = VyxelBackup(
            exportedAt = now,
            favourites = store.getFavourites(),
            trackedApps = store.getSettings().trackedApps,
            customRepos = store.getCustomRepos(),
            installHistory = store.getInstallHistory(),
        )
        out.bufferedWriter().use { it.write(gson.toJson(backup)) }
    }

    /**
     * Adds what the file holds to what the store has (an entry already there is kept) and returns
     * the backup. A file that is not an exported backup (not a JSON object with the version and
     * export time every export writes) is refused with [NOT_A_BACKUP] and changes nothing.
     */
    fun import(store: SearchHistoryStore, input: InputStream): VyxelBackup {
        val text = input.bufferedReader().use { it.readText() }
        val json = runCatching { JsonParser.parseString(text) }.getOrNull()
        if (json !is JsonObject || !json.has("version") || !json.has("exportedAt")) {
            throw IllegalArgumentException(NOT_A_BACKUP)
        }
        val backup = runCatching { gson.fromJson(json, VyxelBackup::class.java) }.getOrNull()
            ?: throw IllegalArgumentException(NOT_A_BACKUP)
        backup.favourites?.let { store.setFavourites((store.getFavourites() + it).distinctBy { r -> r.id }) }
        backup.customRepos?.let { store.setCustomRepos((store.getCustomRepos() + it).distinctBy { r -> r.id }) }
        backup.installHistory?.let { store.setInstallHistory((store.getInstallHistory() + it).distinct()) }
        backup.trackedApps?.let {
            val settings = store.getSettings()
            store.saveSettings(settings.copy(trackedApps = (settings.trackedApps + it).distinctBy { t -> t.packageName }))
        }
        return backup
    }
}
