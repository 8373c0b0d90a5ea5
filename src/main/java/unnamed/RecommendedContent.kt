package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.renvilor.vyxelapps.AppViewModel

/**
 * The home list's "Recommended for you" row: the state's recommendations, installed ones marked;
 * nothing while there are none.
 */
class RecommendedContent(
    private val state: UiState,
    private val strings: NavItem,
    private val installedIds: Set<*>,
    private val onAppClick: (GitHubRepo) -> Unit,
    viewModel: AppViewModel,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.composeWith {
        if (state.recommendations.isNotEmpty()) {
            HomeAppRow(strings.recommended, state.recommendations, onAppClick, installedIds = installedIds)
        }
    }
}
