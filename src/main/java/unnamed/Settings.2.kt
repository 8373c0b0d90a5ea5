package unnamed

/**
 * Defaults enable every DistributionChannel, hide no packages, and keep crash reporting, silent install and
 * recommendation push off.
 */
data class Settings(
    val skin: Skin = Skin.Default,
    val themeMode: ThemeMode = ThemeMode.System,
    val dynamicColor: Boolean = false,
    val motionIntensity: SpeedPreset = SpeedPreset.Balanced,
    val enabledSources: Set<DistributionChannel> = DistributionChannel.entries.toSet(),
    val githubToken: String = "",
    val showDesktopSources: Boolean = true,
    val hiddenPackages: Set<String> = emptySet(),
    val installedSort: InstalledSort = InstalledSort.Recent,
    val crashReportingEnabled: Boolean = false,
    val silentInstallEnabled: Boolean = false,
    val silentInstallPinned: ElevationMethod? = null,
    val recommendationPushEnabled: Boolean = false,
)
