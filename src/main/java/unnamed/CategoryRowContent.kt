package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.renvilor.vyxelapps.AppViewModel

/**
 * One home section's row under its label. "See all" shows the section's apps as the "see all"
 * list under that label, then runs onSeeAll.
 */
class CategoryRowContent(
    private val state: UiState,
    private val section: HomeSection,
    private val label: String,
    private val onAppClick: (GitHubRepo) -> Unit,
    private val viewModel: AppViewModel,
    private val onSeeAll: () -> Unit,
    private val onAppSelected: (GitHubRepo) -> Unit,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.composeWith {
        HomeAppRow(label, section.apps, onAppClick, onAppSelected, onSeeAll = {
            viewModel.updateUiState(viewModel.uiState.withSeeAll(label, section.apps))
            onSeeAll()
        })
    }
}
