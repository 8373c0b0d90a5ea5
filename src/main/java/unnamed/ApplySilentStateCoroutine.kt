/*
 * Sets a package's silent state through ApkInstaller, passing along the view model's context.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.silent.ApkInstaller

suspend fun AppViewModel.ApplySilentStateCoroutine(packageName: String, enabled: Boolean, pinned: ElevationMethod) = ApkInstaller.setSilentState(context, packageName, enabled, pinned)
