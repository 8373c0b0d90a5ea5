package unnamed

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily

/**
 * The app's type scale with the settings' font ([loadGoogleFont] loads `fontName`) on its display,
 * headline, title, body and label styles, as the code's theme puts an explicit font family on them
 * (CyberpunkThemeContent; the emphasized styles keep theirs); the default scale until it is loaded.
 */
@Composable
fun settingsTypography(state: UiState): Typography {
    val context = LocalContext.current
    val font = remember { mutableStateOf<FontFamily?>(null) }
    LaunchedEffect(state.settings.fontName) { loadGoogleFont(state, context, font) }
    val f = font.value
    return remember(f) {
        val t = Typography()
        if (f == null) t else Typography(
            t.displayLarge.copy(fontFamily = f), t.displayMedium.copy(fontFamily = f), t.displaySmall.copy(fontFamily = f),
            t.headlineLarge.copy(fontFamily = f), t.headlineMedium.copy(fontFamily = f), t.headlineSmall.copy(fontFamily = f),
            t.titleLarge.copy(fontFamily = f), t.titleMedium.copy(fontFamily = f), t.titleSmall.copy(fontFamily = f),
            t.bodyLarge.copy(fontFamily = f), t.bodyMedium.copy(fontFamily = f), t.bodySmall.copy(fontFamily = f),
            t.labelLarge.copy(fontFamily = f), t.labelMedium.copy(fontFamily = f), t.labelSmall.copy(fontFamily = f),
        )
    }
}
