package unnamed

import androidx.compose.ui.text.font.FontFamily

/** The family a font row shows before its font is loaded. */
object FontDefaults {
    /** None: until [name]'s font is loaded, its row keeps the theme's family. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun initialFamily(name: String): FontFamily? = null
}
