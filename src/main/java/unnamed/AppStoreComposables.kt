package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The home list's grid of one platform's apps, for code in compiled form. */
object AppStoreComposables {
    /** The platform's label over its apps, three a row, installed ones marked; a tap opens the app. */
    @JvmStatic
    fun permissionList(
        apps: List<GitHubRepo>,
        platform: Platform,
        installedIds: Set<*>,
        onAppClick: (GitHubRepo) -> Unit,
        composer: Composer,
        changed: Int,
    ) = composer.composeWith {
        Column(Modifier.fillMaxWidth().padding(8.dp)) {
            Text(platform.label, Modifier.padding(8.dp), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            apps.chunked(3).forEach { row ->
                Row {
                    row.forEach { repo -> HomeAppCard(repo, repo.isInstalledIn(installedIds), { onAppClick(repo) }, null) }
                }
            }
        }
    }
}
