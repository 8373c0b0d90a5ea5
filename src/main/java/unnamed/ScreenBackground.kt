package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import com.renvilor.vyxelapps.GlassTokens

/**
 * The ambient glow behind a store screen: one of the glass tokens' blob colours, picked by the
 * screen's tab, fading from the top of the screen; the dark palette on a dark theme, the light one
 * otherwise.
 */
@Composable
fun ScreenBackground(tab: MainTab) {
    val dark = MaterialTheme.colorScheme.background.luminance() < 0.5f
    val blobs = if (dark) {
        listOf(
            GlassTokens.darkBlob1.copy(alpha = GlassTokens.darkBlob1Alpha),
            GlassTokens.darkBlob2.copy(alpha = GlassTokens.darkBlob2Alpha),
            GlassTokens.darkBlob3.copy(alpha = GlassTokens.darkBlob3Alpha),
            GlassTokens.darkBlob4.copy(alpha = GlassTokens.darkBlob4Alpha),
        )
    } else {
        listOf(
            GlassTokens.lightBlob1.copy(alpha = GlassTokens.lightBlob1Alpha),
            GlassTokens.lightBlob2.copy(alpha = GlassTokens.lightBlob2Alpha),
            GlassTokens.lightBlob3.copy(alpha = GlassTokens.lightBlob3Alpha),
            GlassTokens.lightBlob4.copy(alpha = GlassTokens.lightBlob4Alpha),
        )
    }
    val glow = blobs[tab.ordinal % blobs.size]
    Box(Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(glow, Color.Transparent))))
}
