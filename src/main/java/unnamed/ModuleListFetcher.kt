package unnamed

import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * The modules of an [RepoFormat.MMRL] index: a JSON array of [ModuleEntry], or an object holding
 * it under `modules`. Entries without an id are skipped; an entry's family, when given, stands in
 * place of the guessed one.
 */
internal suspend fun ModuleListFetcher(repo: ModuleRepository): List<AppItem> {
    val root = JsonParser.parseString(ApiClient.fetch(repo.indexUrl))
    val entries = if (root.isJsonArray) root.asJsonArray else root.asJsonObject.getAsJsonArray("modules")
    val gson = Gson()
    return entries.map { gson.fromJson(it, ModuleEntry::class.java) }
        .filter { it.id.isNotBlank() }
        .map { e ->
            val item = repo.buildModule(
                moduleId = e.id, name = e.name, author = e.author, versionName = e.version,
                description = e.summary, iconUrl = null, stars = e.stars, versionCode = 0L,
                updatedAt = e.updated, versionString = "",
            )
            item.copy(
                downloadUrl = e.zipUrl.ifBlank { null },
                sizeBytes = e.size.takeIf { it > 0 },
                tracks = if (e.family.isBlank()) item.tracks else listOf(e.family),
            )
        }
}
