package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The tab host's screens, as it calls them from code in compiled form (with its composer). */
@Suppress("UNUSED_PARAMETER")
object AppScreens {
    /**
     * The search tab: the search screen ([SearchResults]) over [query], [results], [platform],
     * [recentSearches], [isSearching] and [filters]; a typed query goes to [onQueryChange], the
     * keyboard's search action to [onSearch], a platform to [onPlatformSelected], changed filters
     * to [onFiltersChange] and an opened result to [onOpen]. The other arguments are the tab
     * host's that this screen does not show.
     */
    @JvmStatic
    fun AppSearchResults(
        query: String, results: List<GitHubRepo>, platform: Platform, subCategories: Set<String>, installedIds: Set<*>,
        trending: List<GitHubRepo>, items: List<*>, recentSearches: List<String>, onQueryChange: (Any?) -> Unit,
        onSearch: () -> Unit, isSearching: Boolean, listState: LazyListState, fieldState: MutableState<Any?>,
        onSubCategory: (Any?) -> Unit, onPlatformSelected: (Any?) -> Unit, onTrending: (Any?) -> Unit, onOpen: (Any?) -> Unit,
        filterMenuOpen: Boolean, subMenuPlatform: Platform?, sort: Step?, filters: SearchFilters, onSortChange: (Any?) -> Unit,
        onFiltersChange: (Any?) -> Unit, affinity: (Any?) -> Unit, onRecentSearch: (Any?) -> Unit,
        usageAffinityByRepo: Map<Long, Float>, composer: Composer, changed: Int,
    ) = composer.composeWith {
        SearchResults(query, results, platform, recentSearches, isSearching, filters, onQueryChange, onPlatformSelected, onFiltersChange, onOpen, onSearch)
    }

    /**
     * The installed tab: the updates found ([updates], each with its install's progress in
     * [installStates]; "Update all" runs [onUpdateAll] while none runs, else "Cancel" runs
     * [onCancelUpdates]), the apps on the device ([installedApps], the [pinnedPackages] first,
     * loaded by [onRefresh] when the list is empty; a spinner while [loading] or [refreshing]) and
     * the install history (with Clear: [onClearHistory]). The other arguments are the tab host's
     * that this screen does not use.
     */
    @JvmStatic
    fun InstalledScreen(
        installHistory: List<InstallHistoryEntry>, installStates: Map<Long, InstallState>, installedApps: List<InstalledAppInfo>,
        updates: List<UpdateInfo>, loading: Boolean, onOpen: (Any?) -> Unit, onRefresh: () -> Unit, onUpdateAll: () -> Unit,
        onCancelUpdates: () -> Unit, onClearHistory: () -> Unit, onInstallFound: (Any?) -> Unit, onSelect: (Any?) -> Unit,
        onSelectionDone: () -> Unit, pinnedPackages: Set<String>, onPackage: (Any?) -> Unit, refreshing: Boolean,
        composer: Composer, changed: Int,
    ) = composer.composeWith {
        LaunchedEffect(Unit) { if (installedApps.isEmpty()) onRefresh() }
        LazyColumn(Modifier.fillMaxSize()) {
            if (updates.isNotEmpty()) {
                val running = updates.any { installStates[it.repoId]?.let { s -> s.downloadProgress != null || s.isVerifying } == true }
                item { SectionRow("Updates (${updates.size})", if (running) "Cancel" else "Update all", if (running) onCancelUpdates else onUpdateAll) }
                items(updates) {
                    ListItem({ Text(it.repoName) }, supportingContent = {
                        Column {
                            Text("${it.currentTag} \u2192 ${it.latestTag}")
                            installStates[it.repoId]?.let { state -> InstallStatus(state, null, null, null) }
                        }
                    })
                }
            }
            item { SectionRow("Installed apps", null, {}) }
            if (loading || refreshing) item {
                Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            }
            items(installedApps.sortedByDescending { it.packageName in pinnedPackages }, key = { it.packageName }) {
                ListItem({ Text(it.label) }, supportingContent = { Text(it.packageName) })
            }
            if (installHistory.isNotEmpty()) {
                item { SectionRow("History", "Clear", onClearHistory) }
                items(installHistory.asReversed()) { ListItem({ Text(it.repoName) }, supportingContent = { Text(it.tagName) }) }
            }
        }
    }

    /** A section's title with an optional text button ([action]) at its end. */
    @androidx.compose.runtime.Composable
    private fun SectionRow(title: String, action: String?, onAction: () -> Unit) {
        Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp, top = 12.dp), horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            if (action != null) TextButton(onClick = onAction) { Text(action) }
        }
    }
}
