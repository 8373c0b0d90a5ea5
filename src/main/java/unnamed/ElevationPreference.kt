package unnamed

/** Gives what the status probes last found for each silent-install method; null when unknown. */
fun interface ElevationPreference {
    fun statusOf(method: ElevationMethod): RootProbeResult?
}
