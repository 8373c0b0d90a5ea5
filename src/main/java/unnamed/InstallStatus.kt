package unnamed

/** A PackageInstaller session status as [com.renvilor.vyxelapps.SelfUpdateReceiver] reads it. */
sealed class InstallStatus {
    data object InstallSucceeded : InstallStatus()
    data object PendingUserAction : InstallStatus()
    data object InstallCancelled : InstallStatus()
    data class InstallFailure(val message: String) : InstallStatus()
}
