/*
 * Selects the app named by openPackage. It returns early on a null package or an existing
 * selection. It searches the state's lists in order for a matching id string or package name. On a
 * match it selects the app, clears the drawer destination, closes showSeeAll and calls
 * onOpenConsumed.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.selectRepo

suspend fun openPackageEffect(
    openPackage: String?,
    rawState: UiState,
    viewModel: AppViewModel,
    onOpenConsumed: () -> Unit,
    selectedRepo: MutableValue<Any?>,
    drawerDestination: MutableValue<Any?>,
    showSeeAll: MutableValue<Any?>
) {
    val s = openPackage ?: return

    if (selectedRepo.value != null) return
    val apps = rawState.trending + rawState.zealotApps + rawState.catalogApps + rawState.playCatalogApps + rawState.playBrowseApps + rawState.newlyLaunched + rawState.recommendations
    // find returns the first match, so on duplicates the earlier lists, starting with trending,
    // win.
    val matchedApp = apps.find { it.id.toString() == s || it.packageName == s }
    if (matchedApp != null) {
        viewModel.selectRepo(matchedApp)
        selectedRepo.value = matchedApp
        drawerDestination.value = null
        Drawer.setOpen(showSeeAll, false)
        onOpenConsumed()
    }
}
