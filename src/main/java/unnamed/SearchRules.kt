package unnamed

import android.os.Build
import com.renvilor.vyxelapps.AppViewModel
import java.util.Locale

/**
 * The view model's search rules, in the form the search code calls them
 * (`AppViewModel.matchesQuery(…)`, `viewModel.normalizeResults(…)`, `viewModel.applyFilters(…)`).
 */

/** Whether [text] contains [query] (already trimmed and lowercased), ignoring case. */
fun AppViewModel.Companion.matchesQuery(text: String, query: String): Boolean =
    text.lowercase(Locale.ROOT).contains(query)

/**
 * The results as the search shows them: one entry per app (an app that several sources list under
 * the same package name stays once, as the entry found first, with the other sources' entries in
 * its mergedSources), narrowed by the search filters in force ([applyFilters]).
 */
fun AppViewModel.normalizeResults(results: List<GitHubRepo>): List<GitHubRepo> {
    val firstByPackage = LinkedHashMap<String, GitHubRepo>()
    val out = ArrayList<GitHubRepo>()
    for (repo in results) {
        val pkg = repo.packageName?.takeIf { it.isNotBlank() }
        val first = pkg?.let { firstByPackage[it] }
        if (first == null) {
            if (pkg != null) firstByPackage[pkg] = repo
            out += repo
        } else {
            val merged = first.copy(mergedSources = first.mergedSources.orEmpty() + repo)
            firstByPackage[pkg] = merged
            out[out.indexOf(first)] = merged
        }
    }
    return applyFilters(out)
}

/**
 * [results] narrowed by the search filters in force (UiState.searchFilters): installed apps only,
 * apps not known to lack an APK, at least minStars stars, the chosen content rating, and apps whose
 * minimum Android version this device meets.
 */
fun AppViewModel.applyFilters(results: List<GitHubRepo>): List<GitHubRepo> {
    val state = uiState
    val filters = state.searchFilters
    return results.filter { repo ->
        (!filters.installedOnly || repo.packageName in state.installedPackages) &&
            (!filters.hasApkOnly || repo.id !in state.apkAbsentIds) &&
            repo.stargazers_count >= filters.minStars &&
            (filters.contentClass == null || repo.contentRating.orEmpty().startsWith(filters.contentClass.name, ignoreCase = true)) &&
            (!filters.worksOnDevice || repo.minSdk <= Build.VERSION.SDK_INT)
    }
}

/** The tenant config names no locale: names are compared in the device's. */
fun TenantConfigData.locale(): Locale = Locale.getDefault()
