/*
 * Routes one callback value to the host view model, with the branch number picking the action for
 * the given repo: hiding a package, storing a release with its chosen asset, storing a picked
 * asset, or applying a repo toggle.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.launch

class DispatchingCallback(
    @JvmField val host: AppViewModel,
    @JvmField val source: GitHubRepo,
    @JvmField val branch: Int,
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (branch) {
            0 -> {
                val hidden = p1 as Boolean
                val packageId = source.packageId
                // A blank package id skips the hide request entirely.
                if (packageId.isBlank()) return
                host.viewModelScope.launch {
                    host.setPackageHidden(packageId, hidden)
                }
            }

            1 -> {
                val release = p1 as ReleaseInfo
                val id = source.id
                // Asset choice falls back from the detected best APK to the first asset named
                // .apk, then to the first asset, else null.
                val smart = detectBestApk(release.assets)
                val asset = smart?.asset
                    ?: release.assets.firstOrNull { it.name.endsWith(".apk") }
                    ?: release.assets.firstOrNull()
                host.updateRepo(id) { it.copy(release = release, apkAsset = asset) }
            }

            2 -> {
                val asset = p1 as ReleaseAsset2
                host.updateRepo(source.id) { it.copy(apkAsset = asset) }
            }

            else -> host.applyRepoToggle(source, p1 as Boolean)
        }
    }
}
