/*
 * Acts as a click handler that maps a tab index to a destination, launches the drawer holder's
 * close in the given scope without waiting for it, and clears the selected repository.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TabSelectAction(
    val tabState: vn2<Any?>,
    val selectionState: vn2<GitHubRepo?>,
    val scope: CoroutineScope,
    val repository: DrawerStateHolder,
    val tabIndex: Int
) : () -> Unit {
    override fun invoke() {
        val newDest: Any
        val newSelection: GitHubRepo?
        when (tabIndex) {
            // Indices 0, 1 and 2 map to account, top charts and installed; e.g. tabIndex 1 writes
            // MainDestination.TOP_CHARTS.
            0 -> {
                scope.launch { repository.close() }
                newSelection = null
                newDest = MainDestination.ACCOUNT
            }
            1 -> {
                scope.launch { repository.close() }
                newSelection = null
                newDest = MainDestination.TOP_CHARTS
            }
            2 -> {
                scope.launch { repository.close() }
                newSelection = null
                newDest = MainDestination.INSTALLED
            }
            else -> {
                scope.launch { repository.close() }
                newSelection = null
                // any other index sets a flag instead of a destination
                newDest = true
            }
        }
        // Both states are written at once, before the launched close has finished.
        tabState.value = newDest
        selectionState.value = newSelection
    }
}
