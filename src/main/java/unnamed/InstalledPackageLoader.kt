/*
 * Loads a pending package's details on the IO dispatcher and, if found, shows them by setting
 * Compose state and clearing the drawer and see-all views.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * If [openInstalledPackage] is set and no app is selected yet, resolve it into [selectedInstalledApp]
 * then call [onInstalledConsumed].
 */
suspend fun ConsumePendingInstalledPackage(
    openInstalledPackage: String?,
    onInstalledConsumed: () -> Unit,
    selectedInstalledApp: MutableState<InstalledAppInfo?>,
    context: Context,
    drawerDestination: MutableState<DrawerDest?>,
    showSeeAll: MutableState<Boolean>,
) {
    if (openInstalledPackage == null) return
    // Returning here also skips onInstalledConsumed, so the pending package stays set while
    // another app is shown.
    if (selectedInstalledApp.value != null) return
    val appInfo = withContext(Dispatchers.IO) {
        PackageStorageStatsLoader(context, openInstalledPackage).load()
    }
    if (appInfo != null) {
        selectedInstalledApp.value = appInfo
        drawerDestination.value = null
        showSeeAll.value = false
    }
    // Runs even when the lookup returns null, so an unresolvable package is still marked consumed.
    onInstalledConsumed()
}
