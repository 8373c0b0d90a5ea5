package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * A list of apps under [title] (the top charts tab; the route SEE_ALL calls it as
 * AppStoreComposablesKt.AppListScreen), for code in compiled form: the title with a back button
 * when [showBack], then the apps in [listState], installed ones (their package in [installedIds])
 * marked, and a spinner while [loading]. A tap hands the app to [onOpen]; scrolling to the last
 * app asks [onLoadMore] for more. [onNavigate] is the caller's argument that this screen does not use.
 */
@Suppress("UNUSED_PARAMETER")
fun AppListScreen(
    title: String,
    apps: List<GitHubRepo>,
    installedIds: Set<*>,
    loading: Boolean,
    showBack: Boolean,
    listState: LazyListState,
    onLoadMore: () -> Unit,
    onOpen: (Any?) -> Unit,
    onNavigate: ((Any?) -> Unit)?,
    onBack: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composer.composeWith {
    val atEnd by remember(listState) {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index == listState.layoutInfo.totalItemsCount - 1 }
    }
    LaunchedEffect(atEnd, apps.size) { if (atEnd && apps.isNotEmpty() && !loading) onLoadMore() }
    Column(Modifier.fillMaxSize()) {
        if (showBack) SectionHeader(title, onBack)
        LazyColumn(Modifier.fillMaxSize(), state = listState) {
            items(apps, key = { it.id }) { repo ->
                ListItem(
                    headlineContent = { Text(repo.name, fontWeight = FontWeight.SemiBold) },
                    supportingContent = { Text(repo.description ?: repo.owner.login, maxLines = 2) },
                    trailingContent = { Text(if (repo.isInstalledIn(installedIds)) "Installed" else "\u2605 ${repo.stargazers_count}") },
                    modifier = Modifier.clickable { onOpen(repo) },
                )
            }
            if (loading) item {
                Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.Center) { CircularProgressIndicator() }
            }
        }
    }
}
