package unnamed

/**
 * The stored theme mode ("theme" in the preferences, read by [SearchHistoryStore.getTheme], where
 * DARK is the default; the settings DataStore's, read by [SettingsMappingCollector], where Default
 * is): the only constants its callers name.
 */
enum class ThemeMode {
    DARK,
    Default,
}
