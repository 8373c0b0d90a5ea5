/*
 * Loads installed packages into the view-model state, setting isInstalledLoading around the work.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.supervisorScope

suspend fun AppViewModel.loadPackageList() {
    updateState(currentState().copy(isInstalledLoading = true))
    val loadedItems = runCatching {
        var items = unnamed.PackageListSource(AppViewModel.contextOf(this@loadPackageList)!!).load()
        // Fewer than 50 loaded items triggers the scan, and its result replaces the list.
        if (items.size < 50) items = supervisorScope { Constants2(AppViewModel.contextOf(this@loadPackageList)!!, ComposeConverter(AppViewModel.contextOf(this@loadPackageList)!!)).packageScanBlock() }
        items.map { unnamed.BitmapDecoder.toUiItem(it) }
    }.getOrElse { emptyList() }
    updateState(currentState().copy(isInstalledLoading = false, installedApps = loadedItems))
}
