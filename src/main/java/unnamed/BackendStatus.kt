package unnamed

/** What the status probe found for a silent-install method, as the settings screen names it. */
typealias BackendStatus = RootProbeResult
