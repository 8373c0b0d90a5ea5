package unnamed

import android.content.pm.PackageManager
import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.delay

// Checks every 2 seconds, up to 40 times, whether the package is still installed.
// Once it is gone, the repo's state is updated.
suspend fun PackageInstallPoller(app: AppViewModel, pkg: String, repoId: Long) {
    // Each check follows a 2 s wait, so the window is 40 × 2 s = 80 s; if the package remains,
    // nothing is updated.
    var attempts = 0
    while (attempts < 40) {
        delay(2000L)
        try {
            app.appContext.packageManager.getPackageInfo(pkg, 0)
        } catch (_: PackageManager.NameNotFoundException) {
            app.updateRepoState(repoId, RepoStateUpdate(9))
            return
        }
        attempts++
    }
}
