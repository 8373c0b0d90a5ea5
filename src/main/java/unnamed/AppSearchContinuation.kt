/*
 * Runs one case-insensitive substring search over the built-in catalog plus the custom repository
 * apps and merges up to 20 hits into shared results. The shared seen set is only passed on inside
 * the mutex, so appends from searches sharing that mutex cannot interleave.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Searches the catalog and the custom repositories ([customCatalogApps]) for [qt] and passes up
 * to 20 matches to [SearchRunner.appendUniqueResults] while holding [mutex].
 */
internal class AppSearchContinuation(
    private val qt: String,
    private val owner: AppViewModel,
    private val mutex: Mutex,
    private val seen: HashSet<Long>,
) {
    suspend fun execute() {
        try {
            val s = qt.lowercase()
            // If no catalog is set, the !! throws a NullPointerException, which the catch below
            // swallows, so nothing is appended.
            val all = owner.catalogOf()!!.fetchAll() + owner.customCatalogApps()
            // A hit on name, package name or tagline counts, and a null field is treated as empty;
            // for example, "cam" matches the name "Camera".
            val matches = all.filter {
                it.name.lowercase().contains(s) ||
                        (it.packageName ?: "").lowercase().contains(s) ||
                        (it.tagline ?: "").lowercase().contains(s)
            }.take(20).map { it.toDomain() }
            if (matches.isNotEmpty()) {
                mutex.withLock { SearchRunner.appendUniqueResults(owner, seen, matches) }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops, and any other failure is
            // dropped silently.
            if (e is CancellationException) throw e
        }
    }
}
