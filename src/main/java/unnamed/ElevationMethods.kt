package unnamed

object ElevationMethods {
    /**
     * The methods a silent install may use, in the order to try them: none while silent install is
     * off; with a [pinned] method only that one; otherwise every method in declaration order. Only
     * methods whose probe reports [RootProbeResult.Ready] are kept.
     */
    @JvmStatic
    fun candidates(silentEnabled: Boolean, pinned: ElevationMethod?, preference: ElevationPreference): List<ElevationMethod> {
        if (!silentEnabled) return emptyList()
        val order = if (pinned != null) listOf(pinned) else ElevationMethod.getEntries()
        return order.filter { preference.statusOf(it) == RootProbeResult.Ready }
    }
}
