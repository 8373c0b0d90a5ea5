package unnamed

/**
 * The search settings in force. The app keeps no list of sources to rank first (no setting or
 * config holds one), so none is boosted.
 */
object NetworkStatusManager {
    class SearchSettings(val boostSources: Set<DistributionChannel> = emptySet())

    fun currentSettings(): SearchSettings = SearchSettings()
}
