package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/** The home list's "Newly launched" row: the state's newly launched apps, installed ones marked. */
class NewlyLaunchedContent(
    private val state: UiState,
    private val strings: NavItem,
    private val installedIds: Set<*>,
    private val onAppSelected: (GitHubRepo) -> Unit,
    private val onAppClick: (GitHubRepo) -> Unit,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.composeWith {
        HomeAppRow(strings.newlyLaunched, state.newlyLaunched, onAppClick, onAppSelected, installedIds)
    }
}
