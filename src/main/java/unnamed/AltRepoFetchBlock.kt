package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray

/**
 * The modules of an [RepoFormat.ALT_REPO] index: each entry of its `modules` array (id, prop_url,
 * zip_url, stars, last_update) becomes a stub, and the stubs' module.prop files are read
 * [ModuleRepository.PROP_CONCURRENCY] at a time. Entries without an id are skipped.
 */
internal suspend fun AltRepoFetchBlock(repo: ModuleRepository): List<AppItem> {
    val root = ApiClient.json().parseToJsonElement(ApiClient.fetch(repo.indexUrl))
    val entries = (root as? JsonObject)?.get("modules")?.jsonArray ?: root.jsonArray
    val stubs = entries.mapNotNull { entry ->
        val m = runCatching { entry.toJsonMap() }.getOrNull() ?: return@mapNotNull null
        ModuleRepository.AltStub(
            moduleId = m.string("id") ?: return@mapNotNull null,
            propUrl = m.string("prop_url"),
            zipUrl = m.string("zip_url"),
            stars = m.longOrNull("stars")?.toInt() ?: 0,
            updatedAt = m.longOrNull("last_update") ?: 0L,
        )
    }
    val gate = Semaphore(ModuleRepository.PROP_CONCURRENCY)
    return coroutineScope { StubFetchCoroutine(stubs, repo, gate).fetchAll(this) }.filterNotNull()
}
