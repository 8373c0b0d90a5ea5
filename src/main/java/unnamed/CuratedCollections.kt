package unnamed

/** A curated collection of the home feed (PoolByIdLambda), known by its title. */
class CollectionEntry(private val title: String) {
    fun getTitle(): String = title
}

/**
 * The home feed's curated collections. No file of the app defines any (no titles, no rules), so
 * there are none and the home shows no collection cards.
 */
fun AppFormat.allEntries(): List<CollectionEntry> = emptyList()

object Defaults4 {
    /** The apps of [pool] in the collection titled [title]: those of the category of that name. */
    fun findByTitle(pool: List<GitHubRepo>, title: String): List<GitHubRepo> = pool.filter { it.category == title }
}
