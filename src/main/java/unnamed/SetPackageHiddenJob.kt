/*
 * Forwards a package's hidden flag to the view model's package store.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel

internal suspend fun AppViewModel.setPackageHidden(
    pkg: String,
    hidden: Boolean
) {
    packageStore.setHidden(pkg, hidden)
}
