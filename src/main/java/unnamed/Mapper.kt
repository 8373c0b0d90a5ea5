package unnamed

import kotlin.math.abs

/** What the home's featured list and the source lists read off an app. */
object Mapper {
    /** The app's APK link, or null when it has none to install from. */
    @JvmStatic
    fun resolve(repo: GitHubRepo): String? = repo.apkUrl.ifBlank { null }

    /** True for a metadata CDN entry that offers a file to install (an APK link or another download). */
    @JvmStatic
    fun isApkEntry(entry: AppEntry): Boolean = entry.apkUrl.isNotBlank()

    /**
     * A metadata CDN entry ("owner:name" or "source:package" ids) as an app of its source, with the
     * package of a "source:package" id as its package id and name; an "owner:name" entry is named
     * by its repository, as its releases, README and update check read it. The id is derived from
     * the entry's id, so it is the same on every run.
     */
    @JvmStatic
    fun toGitHubRepo(entry: AppEntry): GitHubRepo {
        val owner = entry.id.substringBefore(':')
        val rest = entry.id.substringAfter(':')
        val byPackage = owner == entry.source
        return GitHubRepo(
            id = abs(entry.id.hashCode().toLong()),
            name = if (byPackage) entry.name else rest,
            full_name = if (byPackage) rest else entry.id.replace(':', '/'),
            description = entry.summary,
            stargazers_count = entry.stars,
            html_url = entry.homepage,
            owner = Publisher(owner, entry.icon),
            source = DistributionChannel.values().firstOrNull { it.name.equals(entry.source, ignoreCase = true) },
            apkUrl = entry.apkUrl,
            cdnVersion = entry.version,
            sourceCodeUrl = entry.sourceCode,
            category = entry.categories.firstOrNull(),
            packageId = if (byPackage) rest else "",
            packageName = rest.takeIf { byPackage },
        )
    }
}
