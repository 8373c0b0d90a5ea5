package unnamed

/** User-customisable palette. */
data class CustomThemeData(
    val accentHex: String = TenantConfigCache.current.theme().accentHex(),
    val isDark: Boolean = true,
    val bgHex: String = "",
    val surfaceHex: String = "",
    val onSurfaceHex: String = "",
    val secondaryHex: String = "",
    val tertiaryHex: String = "",
)
