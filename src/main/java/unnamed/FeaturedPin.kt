/*
 * Holds one featured app entry as plain strings, all defaulting to empty, and converts it into a
 * GitHubRepo whose publisher and name come from the repo path.
 */
package unnamed

data class FeaturedPin(
    private val repo: String = "",
    private val name: String = "",
    private val packageName: String = "",
    private val summary: String = "",
    private val iconUrl: String = "",
    private val apkUrl: String = "",
    private val version: String = "",
    private val license: String = "",
    private val label: String = "",
    private val storeUrl: String = "",
) {
    fun getRepo(): String {
        return this.repo
    }

    fun getApkUrl(): String {
        return this.apkUrl
    }

    fun getStoreUrl(): String {
        return this.storeUrl
    }

    fun getLabel(): String {
        return this.label
    }

    /**
     * True only when there is no apk link but a store link exists.
     */
    fun hasOnlyStoreUrl(): Boolean {
        return apkUrl.isBlank() && !storeUrl.isBlank()
    }

    fun toAppItem(): GitHubRepo {
        // For repo "owner/app" the publisher is "owner" and name2 is "app"; without a slash both
        // calls return the whole repo.
        val publisherName = repo.substringBefore('/')
        val name2 = repo.substringAfter('/')
        val name3 = if (name2.isBlank()) name else name2
        val u = "github:" + repo
        // The same repo always yields the same id, since the id derives from the string hash.
        val abs = Math.abs(u.hashCode()).toLong()
        val name4 = if (!name.isBlank()) name else name3

        return GitHubRepo(
            id = abs,
            name = name4,
            full_name = repo,
            description = summary,
            html_url = "https://github.com/" + repo,
            owner = Publisher(
                publisherName,
                iconUrl
            ),
            source = DistributionChannel.GITHUB,
            apkUrl = apkUrl,
            cdnVersion = version,
            sourceCodeUrl = "https://github.com/" + repo,
            packageName = packageName
        )
    }
}
