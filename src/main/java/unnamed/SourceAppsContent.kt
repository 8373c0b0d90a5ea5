package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/**
 * The apps of the source chosen on the home list, by kind: 0 GitLab, 1 Codeberg, 2 Flathub,
 * 3 Winget, 4 IzzyOnDroid, 5 F-Droid; installed ones marked.
 */
class SourceAppsContent(
    private val state: UiState,
    private val installedIds: Set<*>,
    private val onAppSelected: (GitHubRepo) -> Unit,
    private val onAppClick: (GitHubRepo) -> Unit,
    private val kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.composeWith {
        val apps = when (kind) {
            0 -> state.gitlabApps
            1 -> state.codebergApps
            2 -> state.flathubApps
            3 -> state.wingetApps
            4 -> state.izzyApps
            else -> state.fdroidApps
        }
        HomeAppRow(null, apps, onAppClick, onAppSelected, installedIds)
    }
}
