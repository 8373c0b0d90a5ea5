/*
 * Shows two apps' fields side by side and lets the user pick the second app. The table rows come
 * from compareRows, which turns each app into display strings. The text typed in the search field
 * goes to onSearch; searchCompareCandidates turns it into compareCandidates in the view model's
 * state. A tapped candidate goes through selectCompareApp into compareApp, which fills the table
 * on the next composition.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renvilor.vyxelapps.AppViewModel

/**
 * The comparison (route COMPARE): [app] and [compareApp] side by side, one row per field
 * ([compareRows]); the field under them searches the second app ([onSearch] with the text) and
 * a tap on one of the [candidates] hands it to [onSelect]. [onBack] leaves the page.
 */
@Composable
fun CompareScreen(
    app: GitHubRepo,
    compareApp: GitHubRepo?,
    candidates: List<GitHubRepo>,
    onSelect: (GitHubRepo) -> Unit,
    onSearch: (String) -> Unit,
    onBack: () -> Unit,
) {
    // The typed text is held only here: it survives recomposition but starts blank each time the
    // screen enters composition.
    val query = remember { mutableStateOf("") }
    LazyColumn(Modifier.fillMaxSize()) {
        item {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, "Back") }
                Text("Compare", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold)
            }
        }
        // Without a second app the table and its divider are left out, leaving the header, the
        // search field and the candidates.
        if (compareApp != null) {
            // Each Triple splits into the field name and the two values. The rows have no key, so
            // they are told apart by position; that holds because compareRows always yields the
            // same twelve fields in the same order.
            items(compareRows(app, compareApp)) { (label, first, second) ->
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
                    // Weights 1 : 1.5 : 1.5 give the label a quarter of the row width and each
                    // value three eighths.
                    Text(label, Modifier.weight(1f), style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    Text(first, Modifier.weight(1.5f), style = MaterialTheme.typography.bodyMedium)
                    Text(second, Modifier.weight(1.5f), style = MaterialTheme.typography.bodyMedium)
                }
            }
            item { HorizontalDivider(Modifier.padding(vertical = 8.dp)) }
        }
        item {
            // Each keystroke updates the local text and calls onSearch at once, so the search runs
            // again on every change.
            OutlinedTextField(
                query.value, { query.value = it; onSearch(it) }, Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                placeholder = { Text("Search second app to compare\u2026") }, singleLine = true,
            )
        }
        // Rows are keyed by id so that each candidate's row keeps its state when the list changes;
        // LazyColumn requires these keys to be unique.
        items(candidates, key = { it.id }) { repo ->
            Column(Modifier.fillMaxWidth().clickable { onSelect(repo) }.padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text(repo.name, style = MaterialTheme.typography.titleMedium)
                Text(repo.full_name, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

/** The comparison's rows: a field's name, then [a]'s and [b]'s value ("—" where an app has none). */
internal fun compareRows(a: GitHubRepo, b: GitHubRepo): List<Triple<String, String, String>> {
    // Each field pairs a label with an extractor, and a null result shows as a dash. Rating, APK
    // size and Min Android API turn values of zero or below into null. An apkSize of 5_242_880
    // bytes gives 5242880 / 1048576 = 5.0, shown as "5.0 MB" with the default locale's decimal
    // mark. Updated keeps only the first ten characters of updated_at.
    val fields: List<Pair<String, (GitHubRepo) -> Any?>> = listOf(
        "App" to { it.name },
        "Developer" to { it.owner.login },
        "Source" to { it.source?.name },
        "Stars" to { it.stargazers_count },
        "Forks" to { it.forks_count },
        "Language" to { it.language },
        "Updated" to { it.updated_at.take(10) },
        "Downloads" to { it.downloads },
        "Rating" to { it.rating.takeIf { r -> r > 0f } },
        "APK size" to { it.apkSize.takeIf { s -> s > 0 }?.let { s -> "%.1f MB".format(s / 1_048_576.0) } },
        "Min Android API" to { it.minSdk.takeIf { s -> s > 0 } },
        "Package" to { it.packageId.ifBlank { it.packageName.orEmpty() } },
    )
    // Blank strings, such as a blank package, also become the dash, while unfiltered numbers such
    // as stars and forks print as they are, 0 included.
    fun shown(v: Any?) = v?.toString()?.takeIf { it.isNotBlank() } ?: "—"
    // Each extractor runs once per app, so a's and b's values for a field land in the same row.
    return fields.map { (label, value) -> Triple(label, shown(value(a)), shown(value(b))) }
}

/** The comparison's second app, as the candidate tapped ([CompareScreen]'s onSelect). */
fun AppViewModel.selectCompareApp(repo: GitHubRepo) {
    // Only compareApp changes; the candidates stay as they were, so another tap replaces the
    // second app.
    state = state.copy(compareApp = repo)
}

/** The comparison's candidates for [query] ([CompareScreen]'s onSearch): the loaded apps it matches, as the search tab finds them. */
fun AppViewModel.searchCompareCandidates(query: String) {
    // A blank query clears the candidates instead of matching everything; any other query is
    // matched by searchResults against the current state.
    state = state.copy(compareCandidates = if (query.isBlank()) emptyList() else searchResults(this, state, query))
}
