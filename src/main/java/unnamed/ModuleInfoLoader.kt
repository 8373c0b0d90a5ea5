/*
 * Builds an AppItem for one module. Properties are fetched from the stub's property URL while
 * holding a permit of the shared semaphore, then parsed into a map. The map is combined with the
 * stub's id, zip URL, stars and update time through the repository.
 */
package unnamed

import kotlinx.coroutines.sync.Semaphore

class ModuleInfoLoader(
    private val stub: ModuleRepository.AltStub,
    private val repo: ModuleRepository,
    private val gate: Semaphore
) {
    suspend fun load(): AppItem {
        // Any failure while fetching or parsing the properties leaves the map empty
        val map = stub.propUrl?.let { url ->
            gate.acquire()
            try {
                // Each line is split at its first '='. Lines without one are dropped, and a
                // repeated key keeps its last value.
                ApiClient.fetch(url).lineSequence().mapNotNull { line ->
                    if ('=' in line) line.substringBefore('=') to line.substringAfter('=') else null
                }.toMap()
            } catch (e: Throwable) { null } finally { gate.release() }
        }.orEmpty()
        // Keys absent from the map become empty strings.
        val name = map["name"].orEmpty()
        val version = map["version"].orEmpty()
        val author = map["author"].orEmpty()
        val description = map["description"].orEmpty()
        return repo.buildModule(
            id = stub.moduleId,
            name = name,
            version = version,
            author = author,
            description = description,
            zipUrl = stub.zipUrl,
            stars = stub.stars,
            downloads = 0L,
            updatedAt = stub.updatedAt,
            url = "https://github.com/Magisk-Modules-Alt-Repo/${stub.moduleId}"
        )
    }
}
