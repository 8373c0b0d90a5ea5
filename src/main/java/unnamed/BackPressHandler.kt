/*
 * Handles a back press by checking a fixed priority list of UI state holders and undoing only the
 * first one that is active, so one branch runs per press. The flags live in vn2 holders shared
 * with the UI. Some branches also call AppViewModel, through exitActionMode, showDetail(null) or
 * onRepoClosed. When nothing is open, the search page clears its filters first, other pages return
 * to HOME, and HOME uses the timer for a double-press exit.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.renvilor.vyxelapps.AppViewModel

public class BackPressHandler(val app: AppViewModel, val searchState: UiState, val context: Context, val menuOpen: vn2<Boolean>, val pendingAction: vn2<InstalledAppInfo?>, val actionMode: vn2<Boolean>, val searchVisible: vn2<Boolean>, val sheetOpen: vn2<Boolean>, val detailOpen: vn2<Boolean>, val currentTab: vn2<String>, val selectedRepo: vn2<GitHubRepo?>, val multiSelect: vn2<Boolean>, val navPage: vn2<MainDestination>, val backPressTimer: TimerSource) : () -> Unit {

    // Closes the innermost open UI element first; on the home page a second press within 2 s finishes the activity.
    override fun invoke() {
        if (menuOpen.value) {
            menuOpen.value = false
        } else if (pendingAction.value != null) {
            pendingAction.value = null
        } else if (actionMode.value) {
            actionMode.value = false
            app.exitActionMode()
        } else if (searchVisible.value) {
            searchVisible.value = false
        } else if (sheetOpen.value) {
            sheetOpen.value = false
        } else if (detailOpen.value) {
            detailOpen.value = false
            app.showDetail(null)
        } else if (currentTab.value == "INSTALLED_APPS") {
            currentTab.value = "MAIN"
        } else if (selectedRepo.value != null && StateUtils.isTrue(multiSelect)) {
            multiSelect.value = false
        } else if (selectedRepo.value != null) {
            val repo = selectedRepo.value!!
            app.onRepoClosed(repo.id)
            selectedRepo.value = null
        } else if (StateUtils.isTrue(multiSelect)) {
            multiSelect.value = false
        } else {
            if (navPage.value == MainDestination.SEARCH) {
                // After the filters are cleared, the return keeps the page on SEARCH; only a press
                // with platform ALL and no subcategories reaches HOME.
                if (searchState.platform != Platform.ALL || !searchState.selectedSubCategories.isEmpty()) {
                    app.clearSearch()
                    return
                }
            }
            val home = MainDestination.HOME
            if (navPage.value != home) {
                navPage.value = home
            } else {
                val now = System.currentTimeMillis()
                // The cast throws ClassCastException if the supplied TimerSource is not a
                // TimerState.
                val timer = backPressTimer as TimerState
                val elapsed = now - timer.lastPressTime()
                // For example, a last press at 10000 ms and now at 11500 gives 1500, which
                // finishes the activity; now at 12500 gives 2500, which resets the timer and shows
                // the toast.
                if (elapsed < 2000L) {
                    (context as? Activity)?.finish()
                } else {
                    timer.setLastPressTime(now)
                    Toast.makeText(context, "Press back again to exit", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
