package unnamed

/**
 * What [InstallPolicy.decide] chose for one downloaded APK: refuse it with a [Blocked.reason],
 * install it without a prompt through [Silent.method], or hand it to the [Normal] install flow.
 */
sealed interface InstallDecision {
    data class Blocked(val reason: String) : InstallDecision
    data class Silent(val method: ElevationMethod) : InstallDecision
    data object Normal : InstallDecision
}
