/*
 * Sets a Compose state holder to a loaded font family, but only for names GoogleFonts lists as
 * available; other names leave the state untouched.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamily

internal suspend fun loadFontFamily(
    fontName: String,
    context: Context,
    fontFamilyState: MutableState<FontFamily?>
) {
    if (fontName in GoogleFonts.available()) {
        val family = GoogleFonts.load(context, fontName)
        fontFamilyState.value = family
    }
}
