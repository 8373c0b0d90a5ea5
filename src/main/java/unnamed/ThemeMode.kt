package unnamed

/**
 * The stored theme mode ("theme" in the preferences, read by [SearchHistoryStore.getTheme]);
 * DARK is the default there and the only constant its callers name.
 */
enum class ThemeMode {
    DARK,
}
