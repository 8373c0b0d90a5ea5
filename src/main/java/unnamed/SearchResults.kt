/*
 * Renders the search tab as one Column in which every shown value comes from the parameters and
 * every change goes back out through the callbacks, so the caller owns the query, results,
 * platform and filters. The only local state is whether the filter panel is open, which decides
 * what fills the space below the chips. The count of set filters is worked out once and feeds both
 * the Filters chip's selected look and RatingFilterSection. The body is chosen by a when in a
 * fixed order: panel, recent searches, empty message, then results.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.renvilor.vyxelapps.`ComposableSingletons$AppComponentsKt` as AppComponents

/**
 * The search tab: the query field, the filter and platform chips, then the filter panel
 * (RatingFilterSection) while it is open, or else the results as the search fills them in (a bar
 * shows while [isSearching]), the empty state when a query matches nothing, or the recent searches
 * while the query is empty. The keyboard's search action runs [onSearch].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SearchResults(
    query: String,
    results: List<GitHubRepo>,
    platform: Platform,
    recentSearches: List<String>,
    isSearching: Boolean,
    filters: SearchFilters,
    onQueryChange: (String) -> Unit,
    onPlatformSelected: (Platform) -> Unit,
    onFiltersChange: (SearchFilters) -> Unit,
    onOpen: (GitHubRepo) -> Unit,
    onSearch: () -> Unit,
) {
    // Held with remember, not rememberSaveable, so it goes back to closed when the tab leaves
    // composition; only the Filters chip toggles it.
    var filtersOpen by remember { mutableStateOf(false) }
    // The number of filters set; the filter panel offers to clear them while it is positive.
    val active = listOf(filters.installedOnly, filters.hasApkOnly, filters.minStars > 0,
        filters.contentClass != null, filters.worksOnDevice).count { it }
    Column(Modifier.fillMaxSize()) {
        // A controlled field: it shows query as given and sends each edit to onQueryChange, so the
        // text changes only when the caller passes a new query back. The clear button exists only
        // while the query is non-empty and clears it through the same callback.
        OutlinedTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            placeholder = { Text("Search apps") },
            leadingIcon = AppComponents.`lambda$-1365179179`,
            trailingIcon = if (query.isEmpty()) null else {
                { IconButton(onClick = { onQueryChange("") }) { AppComponents.`lambda$992577587`() } }
            },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearch() }),
        )
        // Wraps the seven chips (Filters plus six platforms) onto further lines when they do not
        // fit the width.
        FlowRow(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Selected whenever at least one filter is set, even while the panel is closed, so the
            // chip shows that filters apply; a click only opens or closes the panel. Example:
            // minStars 3 and worksOnDevice true give active 2, so the chip is selected.
            FilterChip(
                selected = active > 0,
                onClick = { filtersOpen = !filtersOpen },
                label = { Text("Filters") },
                leadingIcon = AppStoreContentLambda(21) as @Composable () -> Unit,
            )
            // The chips keep this fixed order; a chip is selected when it equals platform.
            for (p in listOf(Platform.ALL, Platform.ANDROID, Platform.WINDOWS, Platform.LINUX, Platform.IOS, Platform.TV)) {
                // A platform whose iconRes is null gets a chip without a leading icon.
                FilterChip(
                    selected = platform == p,
                    onClick = { onPlatformSelected(p) },
                    label = { Text(p.label) },
                    leadingIcon = p.iconRes?.let { icon -> { Icon(painterResource(icon), null, Modifier.size(18.dp)) } },
                )
            }
        }
        // Shown above whichever body follows, the filter panel and the recent searches included.
        if (isSearching) LinearProgressIndicator(Modifier.fillMaxWidth().padding(top = 8.dp))
        // Order matters: an open panel hides everything else, results too, and a blank query that
        // still has results falls through to the results list.
        when {
            filtersOpen -> Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                // RatingFilterSection is a composable lambda object called directly with this
                // ColumnScope, the current composer and a changed value of 0.
                RatingFilterSection(onFiltersChange, filters, active).invoke(this, currentComposer, 0)
            }
            // A whitespace-only query counts here too, because isBlank is checked rather than
            // isEmpty.
            query.isBlank() && results.isEmpty() -> LazyColumn(Modifier.fillMaxSize()) {
                // The heading appears only when there is at least one recent search; with none the
                // list stays empty.
                if (recentSearches.isNotEmpty()) item {
                    Text(
                        "Recent searches",
                        Modifier.padding(16.dp, 12.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
                // Tapping a recent search only puts it into the query through onQueryChange; it
                // does not call onSearch.
                items(recentSearches) { recent ->
                    ListItem(
                        headlineContent = { Text(recent) },
                        modifier = Modifier.clickable { onQueryChange(recent) },
                        leadingContent = AppComponents.`lambda$-29410894`,
                    )
                }
            }
            // While a search runs with no results yet, only the progress bar shows, so the empty
            // message waits until the search ends. The message quotes the trimmed query: "  maps "
            // appears as "maps".
            results.isEmpty() -> if (!isSearching) EmptyMessage("No apps match \"${query.trim()}\".")
            else -> LazyColumn(Modifier.fillMaxSize()) {
                // Rows are keyed by repo id so they keep their state as results refill; ids must
                // be unique within results, since LazyColumn throws on a repeated key. Stars show
                // only when positive, in NumberFormatter's compact form, and a null or blank
                // description leaves no supporting line.
                items(results, key = { it.id }) { repo ->
                    ListItem(
                        headlineContent = { Text(repo.name, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                        modifier = Modifier.clickable { onOpen(repo) },
                        overlineContent = { Text(repo.full_name, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                        supportingContent = repo.description?.takeIf { it.isNotBlank() }?.let { text ->
                            { Text(text, maxLines = 2, overflow = TextOverflow.Ellipsis) }
                        },
                        trailingContent = if (repo.stargazers_count > 0) {
                            { Text("★ ${NumberFormatter.formatCompactCount(repo.stargazers_count.toLong())}") }
                        } else null,
                    )
                }
            }
        }
    }
}
