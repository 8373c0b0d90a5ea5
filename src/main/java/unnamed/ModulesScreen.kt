/*
 * Compose UI for browsing modules, plus a dialog that shows an install log. The screen calls
 * onLoad once, keeps the search text and the selected family in remembered state, and recomputes
 * the filtered list only when the text, the family or the module list changes. The family chips
 * write the same selectedFamily state that the filter reads. The dialog scrolls its log to the
 * newest line each time the number of lines changes.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Alert dialog whose list follows the entries of [state] as they are added.
 */
@Composable
fun ModulesScaffold(state: ModuleInstallState, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Held by the LazyColumn below, so the effect can scroll that same list.
    val listState = rememberLazyListState()
    val entryCount = state.logLines.size

    // Keyed on the line count, so it restarts only when lines are added or removed; with 5 lines
    // it scrolls to index 4.
    LaunchedEffect(entryCount) {
        // Without this guard an empty log would ask to scroll to index -1.
        if (state.logLines.isNotEmpty()) {
            listState.animateScrollToItem(state.logLines.size - 1)
        }
    }

    // Reuses the same lambda until state or onDismiss changes; tapping outside or pressing back
    // dismisses just as Cancel does.
    val dismissRequest = remember(state, onDismiss) {
        { onDismiss() }
    }
    AlertDialog(
        onDismissRequest = dismissRequest,
        confirmButton = {
            TextButton(onClick = onConfirm) { Text("Done") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
        title = { Text(state.moduleRepoId) },
        text = {
            LazyColumn(state = listState) {
                // Lines have no key, so rows are matched by position.
                items(state.logLines) { line -> Text(line) }
            }
        },
    )
}

/**
 * Adds one filter chip per module family to the row.
 */
fun buildModuleList(selectedFamily: MutableState<String?>, scope: LazyListScope) {
    // The leading null entry stands for every family.
    val families = CLASSIC_MODULE_FAMILIES

    // A null key is mapped to "all" and its label to "All"; tapping a chip that is already
    // selected leaves it selected, so the only way back is the "All" chip.
    scope.items(families, key = { it ?: "all" }) { family ->
        FilterChip(
            selected = selectedFamily.value == family,
            onClick = { selectedFamily.value = family },
            label = { Text(family ?: "All") },
        )
    }
}

/**
 * Modules screen with a search field, a family filter and the filtered module list.
 */
@Composable
fun ModulesScreen(
    modules: List<ModuleEntry>,
    isLoading: Boolean,
    onBack: () -> Unit,
    onLoad: () -> Unit,
    onModuleClick: (ModuleEntry) -> Unit,
) {
    // When true, the background is pure black instead of the theme background.
    val pureBlack = ColorState.current
    val query = remember { mutableStateOf("") }
    val selectedFamily = remember { mutableStateOf<String?>(null) }

    // Keyed on Unit, so onLoad runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        onLoad()
    }

    // Read here so their current values can serve as remember keys.
    val queryText = query.value
    val family = selectedFamily.value
    // With query " Zyg " and family null, the needle is "zyg" and a module passes if its name, id
    // or summary contains it.
    val filtered = remember(queryText, modules, family) {
        // Trimmed and lowercased once; a blank query matches every module.
        val needle = queryText.trim().lowercase()
        modules.filter { module ->
            (family == null || module.family == family) &&
                    (needle.isBlank() ||
                            module.name.lowercase().contains(needle) ||
                            module.id.lowercase().contains(needle) ||
                            module.summary.lowercase().contains(needle))
        }
    }

    val backgroundColor = if (pureBlack) Color.Black else MaterialTheme.colorScheme.background

    Box(modifier = Modifier.fillMaxSize().background(backgroundColor)) {
        // Drawn first inside the Box, so the column sits on top of it.
        ScreenBackground(MainTab.SEARCH)
        Column(modifier = Modifier.fillMaxSize()) {
            // The status bar inset pushes the header below the system bar.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.statusBars)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                Column(modifier = Modifier.weight(1f).padding(start = 4.dp)) {
                    Text(
                        "Modules",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge,
                    )
                    // The loading text appears only while nothing has arrived yet; during a reload
                    // with modules present, the filtered count is shown instead.
                    val subtitle = if (isLoading && modules.isEmpty()) "Reading the module repos\u2026" else "${filtered.size} modules"
                    Text(
                        subtitle,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                // Shown whenever loading, even when modules are already listed.
                if (isLoading) {
                    CircularProgressIndicator(Modifier.size(20.dp))
                }
            }
            OutlinedTextField(
                value = query.value,
                onValueChange = { query.value = it },
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                placeholder = { Text("Search modules") },
                leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                singleLine = true,
                shape = CircleShape,
            )
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Fills this row's lazy scope with one chip per family.
                buildModuleList(selectedFamily, this)
            }
            // The 110dp bottom padding lets the last item scroll 110dp clear of the bottom edge.
            LazyColumn(
                contentPadding = PaddingValues(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 110.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Rows are built from the filtered list, and a tap passes that row's module to
                // onModuleClick.
                items(filtered) { module ->
                    ListItem(
                        headlineContent = { Text(module.name) },
                        supportingContent = { Text(module.version) },
                        modifier = Modifier.clickable { onModuleClick(module) },
                    )
                }
            }
        }
    }
}

// Family filters; null selects every family
private val CLASSIC_MODULE_FAMILIES = listOf(
    null,
    "Magisk",
    "Zygisk",
    "LSPosed",
    "KernelSU"
)
