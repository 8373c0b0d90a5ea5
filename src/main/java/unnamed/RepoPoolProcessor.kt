package unnamed

/** Builds the home's category rows from the refreshed pool of apps (PoolTask). */
object RepoPoolProcessor {
    /**
     * One section per category of [pool], keyed as the home rows' keys are ("Music & Audio" gives
     * "music-audio"), its apps in pool order; the sections in order of [score] of their apps,
     * highest first (equal scores keep the order the categories first appear in). Apps without a
     * category are in no section.
     */
    fun process(pool: List<GitHubRepo>, score: (Any?) -> Any?): List<HomeSection> =
        pool.filter { !it.category.isNullOrBlank() }
            .groupBy { it.category!!.lowercase().split(Regex("[^a-z0-9]+")).filter { w -> w.isNotEmpty() }.joinToString("-") }
            .map { (key, apps) -> HomeSection(key, apps) }
            .sortedByDescending { score(it.apps) as Double }
}
