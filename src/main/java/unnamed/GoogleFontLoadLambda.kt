/*
 * Sets googleFont to the font named in settings, using Default when the name is empty; a name not
 * in the available list leaves the state untouched.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamily

suspend fun loadGoogleFont(state: UiState, context: Context, googleFont: MutableState<FontFamily?>) {
    val fontName = state.settings.fontName.ifEmpty { "Default" }
    if (GoogleFonts.available().contains(fontName)) {
        googleFont.value = GoogleFonts.load(context, fontName)
    }
}
