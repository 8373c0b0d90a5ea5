package unnamed

import com.renvilor.vyxelapps.AppViewModel

suspend fun openPackageEffect(
    openPackage: String?,
    rawState: UiState,
    viewModel: AppViewModel,
    onOpenConsumed: () -> Unit,
    selectedRepo: MutableValue,
    drawerDestination: MutableValue,
    showSeeAll: MutableValue
) {
    // A null package leaves all state unchanged.
    val s = openPackage ?: return

    // An already selected repo is never replaced.
    if (selectedRepo.value != null) return
    val apps = rawState.trending + rawState.zealotApps + rawState.catalogApps + rawState.playCatalogApps + rawState.playBrowseApps + rawState.newlyLaunched + rawState.recommendations
    // The first match in list order wins, matching either id or package name.
    val matchedApp = apps.find { it.id == s || it.packageName == s }
    if (matchedApp != null) {
        viewModel.selectRepo(matchedApp)
        selectedRepo.setValue(matchedApp)
        drawerDestination.setValue(null)
        Drawer.setFlag(showSeeAll, false)
        // With no match, onOpenConsumed is not called.
        onOpenConsumed()
    }
}
