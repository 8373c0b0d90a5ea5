package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** True when the app's package is among the installed ones the home list was given. */
internal fun GitHubRepo.isInstalledIn(installedIds: Set<*>): Boolean = packageName != null && packageName in installedIds

/**
 * One app of a home row: its initial, its name and, when installed, a note saying so. A tap opens
 * the app; a long press selects it, where the row has a handler for that.
 */
@Composable
internal fun HomeAppCard(repo: GitHubRepo, installed: Boolean, onClick: () -> Unit, onLongClick: (() -> Unit)?) {
    Column(
        Modifier.width(112.dp).clip(RoundedCornerShape(12.dp))
            .combinedClickable(onLongClick = onLongClick, onClick = onClick)
            .padding(8.dp),
    ) {
        Box(
            Modifier.size(64.dp).clip(RoundedCornerShape(16.dp)).background(MaterialTheme.colorScheme.secondaryContainer),
            contentAlignment = Alignment.Center,
        ) {
            Text(repo.name.take(1).uppercase(), style = MaterialTheme.typography.titleLarge, color = MaterialTheme.colorScheme.onSecondaryContainer)
        }
        Text(repo.name, Modifier.padding(top = 6.dp), style = MaterialTheme.typography.bodyMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
        if (installed) Text("Installed", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
    }
}

/**
 * A titled row of apps, as the home list's sections show them; with onSeeAll the title carries a
 * "See all" action. A null title shows the apps alone.
 */
@Composable
internal fun HomeAppRow(
    title: String?,
    apps: List<GitHubRepo>,
    onAppClick: (GitHubRepo) -> Unit,
    onAppSelected: ((GitHubRepo) -> Unit)? = null,
    installedIds: Set<*> = emptySet<Any?>(),
    onSeeAll: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        if (title != null) {
            Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                if (onSeeAll != null) TextButton(onClick = onSeeAll) { Text("See all") }
            }
        }
        LazyRow(contentPadding = PaddingValues(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            items(apps) { repo ->
                HomeAppCard(
                    repo,
                    repo.isInstalledIn(installedIds),
                    onClick = { onAppClick(repo) },
                    onLongClick = onAppSelected?.let { { it(repo) } },
                )
            }
        }
    }
}
