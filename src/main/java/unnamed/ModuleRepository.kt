/*
 * ModuleRepository loads module listings from a repository in one of three formats, sorts them and
 * keeps the result in memory. loadModules goes through fetchModules, which returns the cached list
 * when present and otherwise runs the fetcher for the format on the IO dispatcher. Each fetcher
 * receives this repository as its argument. Sorting happens before the list is stored. buildModule
 * turns raw fields into an AppItem. enrich adds a download URL only to GITHUB_ORG items that lack
 * one.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * By default tokenProvider reads the GitHub auth token on each call, and callers can pass their
 * own lambda; org is handed to the release lookup in enrich.
 */
class ModuleRepository(
    override val id: DistributionChannel,
    internal val indexUrl: String,
    private val format: RepoFormat,
    val org: String = "",
    private val familyHint: String = "",
    val tokenProvider: () -> String?  = { GitHubClient.getAuthToken() },
) : ModuleSource {
    // Marked @Volatile so a list written by one coroutine is seen by others; no lock guards it, so
    // concurrent first loads can each fetch and the last assignment stays.
    @Volatile private var cached: List<AppItem>? = null

    override suspend fun loadModules(): List<AppItem> = fetchModules()

    override suspend fun enrich(item: AppItem): AppItem {
        // Items from other formats, or items that already have a URL, come back untouched without
        // any network call.
        if (format != RepoFormat.GITHUB_ORG || item.downloadUrl != null) return item
        // A null or blank packageName leaves nothing to look up, so the item is returned as is.
        val moduleId = item.packageName?.takeIf { it.isNotBlank() } ?: return item
        // A null token from tokenProvider is turned into an empty string before fetchLatestRelease
        // gets it.
        return withContext(Dispatchers.IO) { fetchLatestRelease(item, moduleId, org) { tokenProvider().orEmpty() } }
    }

    private suspend fun fetchModules(): List<AppItem> {
        // Nothing in this class resets cached, so after the first load every call returns the same
        // list.
        cached?.let { return it }
        // The when is exhaustive over RepoFormat, so adding a format requires a branch here.
        val listed = when (format) {
            RepoFormat.MMRL -> withContext(Dispatchers.IO) { ModuleListFetcher(this@ModuleRepository) }
            RepoFormat.ALT_REPO -> withContext(Dispatchers.IO) { AltRepoFetchBlock(this@ModuleRepository) }
            RepoFormat.GITHUB_ORG -> withContext(Dispatchers.IO) { OrgRepoFetcher(this@ModuleRepository).fetchRepos() }
        }
        return listed.sortedWith(ModuleComparator())
            .also { cached = it }
    }

    data class AltStub(
        val moduleId: String,
        val propUrl: String?,
        val zipUrl: String?,
        val stars: Int,
        val updatedAt: Long,
    )

    internal fun buildModule(
        moduleId: String,
        name: String,
        author: String,
        versionName: String,
        description: String,
        iconUrl: String?,
        stars: Int,
        versionCode: Long,
        updatedAt: Long,
        versionString: String,
    ): AppItem {
        // Keep the given name unless it is empty, the bare id, or looks like a package or path;
        // otherwise derive a readable name from the last segment of the id.
        val trimmedName = name.trim()
        /**
         * Whitespace always keeps the name, and otherwise it needs fewer than two dots and no
         * slash: "Magisk Tweaks" is kept, while "com.foo.bar" and "a/b" fall through to
         * derivation.
         */
        val keepName = trimmedName.isNotEmpty() && trimmedName != moduleId &&
            (trimmedName.any { it.isWhitespace() } || (trimmedName.count { it == '.' } < 2 && '/' !in trimmedName))
        /**
         * Only the text after the last '/' is used, so "org/repo" becomes "repo"; if that text is
         * empty, the raw moduleId is shown.
         */
        val displayName = if (keepName) trimmedName else moduleId.substringAfterLast('/').trim().let { k ->
            if (k.isEmpty()) return@let moduleId
            val parts = k.split(*charArrayOf()).filter(String::isNotBlank)
            // With several parts, a short last part of four chars or fewer keeps its neighbour as
            // context; otherwise only the last part is kept.
            val kept = if (parts.size > 1) {
                if (parts.last().length <= 4) parts.takeLast(2) else listOf(parts.last())
            } else parts
            val words = kept
                .flatMap { part ->
                    part.split(*charArrayOf())
                        .filter(String::isNotBlank)
                        .flatMap { word ->
                            // Split camelCase at each lower-case or digit to upper-case transition.
                            val pieces = mutableListOf<String>()
                            val current = StringBuilder()
                            // "myCoolMod2Go" splits into my, Cool, Mod2, Go. A run of capitals
                            // such as "XMLParser" stays whole, because an upper-case prev never
                            // splits.
                            word.forEachIndexed { index, ch ->
                                val prev = word.getOrNull(index - 1)
                                if (prev != null && (prev.isLowerCase() || prev.isDigit()) && ch.isUpperCase() && current.isNotEmpty()) {
                                    pieces.add(current.toString())
                                    current.clear()
                                }
                                current.append(ch)
                            }
                            // Flushes the trailing piece, which the loop never adds itself.
                            if (current.isNotEmpty()) pieces.add(current.toString())
                            pieces
                        }
                }
                .filter(String::isNotBlank)
            // "myCoolMod2Go" becomes "My Cool Mod2 Go".
            if (words.isEmpty()) k else words.joinToString(" ") { it.replaceFirstChar(Char::uppercase) }
        }
        /**
         * Only the tagline is cut to 240 chars; the full text still goes to description.
         */
        val descriptionFull = description.take(240)
        val authors = author.removePrefix("").takeIf(String::isNotBlank)
        val shownVersion = versionName.removePrefix("@").takeIf(String::isNotBlank)

        // An explicit hint wins; otherwise guess the module family from its text.
        val requestContext = familyHint.ifBlank {
            // Name, description and id are lowercased together, so keyword matching ignores case,
            // and an xposed keyword wins over the later checks.
            listOfNotNull(
                name, description, moduleId,
            ).joinToString(" ").lowercase().let { categoryValues ->
                when {
                    "lsposed" in categoryValues || "xposed" in categoryValues -> "LSPosed"
                    "" in categoryValues -> ""
                    "kernelsu" in categoryValues || "kernel su" in categoryValues -> "KernelSU"
                    else -> "Magisk"
                }
            }
        }
        val deviceId = listOf(requestContext)
        val icon = iconUrl?.ifBlank { null }
        /**
         * Prefixing the channel name keeps the same module id from different channels distinct.
         * versionString fills both versionString and changelog.
         */
        return AppItem(
            id = "${id.name}:$moduleId",
            source = id,
            name = displayName,
            tagline = descriptionFull,
            description = description,
            packageName = moduleId,
            developer = authors,
            updatedAt = updatedAt,
            versionName = shownVersion,
            tracks = deviceId,
            iconUrl = icon,
            versionCode = versionCode,
            versionString = versionString,
            changelog = versionString,
            ratings = stars,
        )
    }

    /**
     * A module read from a module.prop ([ModuleInfoLoader]) or an organisation's repository list
     * ([OrgRepoFetcher]): [zipUrl] becomes the item's download URL (null leaves it to [enrich]);
     * [url], the module's page, has no field in [AppItem].
     */
    @JvmName("buildListedModule")
    internal fun buildModule(
        id: String,
        name: String,
        version: String,
        author: String,
        description: String,
        zipUrl: String?,
        stars: Int,
        downloads: Long,
        updatedAt: Long,
        url: String?,
    ): AppItem = buildModule(
        moduleId = id, name = name, author = author, versionName = version, description = description,
        iconUrl = null, stars = stars, versionCode = 0L, updatedAt = updatedAt, versionString = "",
    ).copy(downloadUrl = zipUrl?.ifBlank { null }, downloads = downloads)

    internal companion object {
        const val PROP_CONCURRENCY = 8
        const val ORG_PAGE_SIZE = 100
        const val MAX_ORG_PAGES = 12
        const val MAX_ENRICH = 400
    }
}
