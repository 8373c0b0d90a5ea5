package unnamed

/**
 * The outcome of a PackageInstaller session, as [com.renvilor.vyxelapps.expressive.install.InstallResultReceiver]
 * publishes it: the package, the app id the session was opened for, and the session status.
 */
sealed class PackageInstallResult(val packageName: String, val appId: String, val status: Int) {
    operator fun component1() = packageName
    operator fun component2() = appId
    operator fun component3() = status

    class Success(packageName: String, appId: String, status: Int) : PackageInstallResult(packageName, appId, status)
    class Cancelled(packageName: String, appId: String, status: Int) : PackageInstallResult(packageName, appId, status)
    class Failure(packageName: String, appId: String, status: Int, val message: String) : PackageInstallResult(packageName, appId, status)
}
