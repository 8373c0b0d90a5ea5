package unnamed

object InstallPolicy {
    /**
     * Refuses a target whose verification failed, picks a ready silent-install method while silent
     * install is on, and otherwise leaves the install to the normal flow ([InstallChecker]).
     * [statusOf] gives the probed status of each method.
     */
    fun decide(
        silentEnabled: Boolean,
        method: ElevationMethod?,
        target: InstallTarget,
        statusOf: (ElevationMethod) -> RootProbeResult?,
    ): InstallDecision = InstallChecker.checkInstall(silentEnabled, method, target.verification, ElevationPreference(statusOf))
}
