package unnamed

/** The settings kept in the settings DataStore, as [SettingsMappingCollector] reads them. */
data class Settings3(
    val themeMode: ThemeMode,
    val palette: Palette,
    val contrast: Boolean,
    val speedPreset: SpeedPreset,
    val sources: Set<DistributionChannel>,
    val locale: String,
    val showLauncherBorders: Boolean,
    val archivedPackages: Set<String>,
    val sortOrder: SortOrder,
    val crashReportingEnabled: Boolean,
    val debugTraceEnabled: Boolean,
    val elevationMethod: ElevationMethod?,
)
