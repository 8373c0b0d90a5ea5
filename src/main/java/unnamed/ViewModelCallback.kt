package unnamed

import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.onPlatformSelected
import com.renvilor.vyxelapps.onQueryChanged
import com.renvilor.vyxelapps.onSearchFiltersChanged

/**
 * The tab host's callbacks into the view model, by kind, as AppActionHandler's group runs them (that
 * class stays out of the build until the route host brings in the view-model members its other kinds
 * call): 1 gives a list of apps' highest category score, 4 keeps the edited profile, 5 removes a
 * custom repository, 6 keeps the changed settings, 7 the custom theme, 23 searches the typed query,
 * 25 shows a platform, 27 sets the search's sort and 28 its filters. The other kinds the tab host
 * hands out (0, 2, 3, 8, 24, 26) go to arguments its screens do not use.
 */
class ViewModelCallback(private val viewModel: AppViewModel, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            1 -> {
                val scores = viewModel.currentState().categoryScores
                // An app whose category has no score counts 0.0, as does an empty list.
                return (value as List<GitHubRepo>).maxOfOrNull { scores[it.category] ?: 0.0 } ?: 0.0
            }
            4 -> viewModel.onProfileSelected(value as UserProfile)
            5 -> viewModel.removeCustomRepo(value as CustomRepo)
            6 -> viewModel.onSettingsChanged(value as AppSettings)
            7 -> {
                viewModel.store.setCustomTheme(value as CustomThemeData)
                viewModel.updateState(viewModel.currentState().copy(customTheme = value))
            }
            23 -> viewModel.onQueryChanged(value as String)
            25 -> viewModel.onPlatformSelected(value as Platform)
            27 -> viewModel.updateState(viewModel.currentState().copy(searchSort = value as Step))
            28 -> viewModel.onSearchFiltersChanged(value as SearchFilters)
        }
        return Unit
    }
}
