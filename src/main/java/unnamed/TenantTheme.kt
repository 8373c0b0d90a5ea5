package unnamed

/**
 * The tenant's theme, whose accent [CustomThemeData] starts from. The tenant config in the tree
 * carries no theme, so the accent is empty: unset, as the palette's other colours start.
 */
class TenantTheme(private val accentHex: String = "") {
    fun accentHex(): String = accentHex
}

fun TenantConfigData.theme(): TenantTheme = TenantTheme()
