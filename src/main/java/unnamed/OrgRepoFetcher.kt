/*
 * Builds module entries from an organisation's public GitHub repositories, most recently pushed
 * first. Each page's JSON array is parsed into nodes and turned into modules through
 * repository.buildModule. The loop ends at the page cap, on a short or empty page, or on the first
 * fetch or parse failure, returning whatever earlier pages produced.
 */
package unnamed

/**
 * Lists the public repositories of an organisation through the GitHub REST API,
 * reading up to 12 pages of 100 repositories each.
 */
class OrgRepoFetcher(private val repository: ModuleRepository) {

    suspend fun fetchRepos(): List<AppItem> {
        // With no organisation set, nothing is requested.
        if (repository.org.isBlank()) return emptyList()
        val apiHeaders = buildMap {
            // An Authorization header is sent only when the provider returns a non-blank token;
            // Accept is always added.
            repository.tokenProvider()?.takeIf { it.isNotBlank() }?.let {
                put("Authorization", "Bearer $it")
            }
        } + mapOf("Accept" to "application/vnd.github+json")

        val collected = mutableListOf<AppItem>()
        for (page in 1..12) {
            val url = "https://api.github.com/orgs/${repository.org}/repos" +
                    "?per_page=100&page=$page&sort=pushed&direction=desc&type=public"
            // A failed or null fetch stops paging but keeps the items from earlier pages.
            val payload = runCatching { ApiClient.fetch(url, apiHeaders, 1) }.getOrNull() ?: break
            val pageItems = runCatching {
                ApiClient.json().parseToJsonElement(payload).toModuleIndex().repos
            }.getOrNull() ?: break
            // An empty page means the listing is exhausted.
            if (pageItems.isEmpty()) break

            pageItems.forEach { node ->
                runCatching { node.toJsonMap() }.onSuccess { item ->
                    val name = item.string("name") ?: return@onSuccess
                    val blurb = item.string("description").orEmpty()
                    // The repo counts as archived only when the field reads exactly "true".
                    val archived = item.string("archived") == "true"

                    // Archived repos with no description are skipped.
                    if (archived && blurb.isBlank()) return@onSuccess

                    val owner = item.get("owner")?.toJsonMap()
                    val maintainer = owner.string("login").orEmpty()
                    // A missing star count becomes 0.
                    val popularity = item.longOrNull("stargazers_count")?.toInt() ?: 0

                    collected += repository.buildModule(
                        id = name,
                        name = name,
                        version = "",
                        author = maintainer,
                        description = blurb,
                        zipUrl = null,
                        stars = popularity,
                        downloads = 0L,
                        updatedAt = 0L,
                        url = item.string("html_url")
                    )
                }
            }
            // A page with fewer than 100 items is the last one: 37 items ends the loop without
            // requesting another page.
            if (pageItems.size < 100) break
        }
        return collected
    }
}
