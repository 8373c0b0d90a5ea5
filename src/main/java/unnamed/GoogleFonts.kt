package unnamed

import android.content.Context
import androidx.compose.ui.text.font.FontFamily

/**
 * The fonts the font picker offers and loads. No Google Fonts provider is reachable here (there is
 * no network), so the fonts are those the platform has without a download: its generic families.
 * A name not among them is not available, and its loader keeps what it had.
 */
object GoogleFonts {
    private val families = linkedMapOf(
        "Default" to FontFamily.Default,
        "Sans Serif" to FontFamily.SansSerif,
        "Serif" to FontFamily.Serif,
        "Monospace" to FontFamily.Monospace,
        "Cursive" to FontFamily.Cursive,
    )

    /** The names of the fonts that can be loaded, in the picker's order. */
    fun available(): List<String> = families.keys.toList()

    /** The family of the available font [name]. */
    @Suppress("UNUSED_PARAMETER")
    fun load(context: Context, name: String): FontFamily = families.getValue(name)
}
