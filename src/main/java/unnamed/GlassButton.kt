package unnamed

import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.renvilor.vyxelapps.GlassTokens

/**
 * The glass card the store screens list their entries on, as `CyberpunkTheme.GlassButton` (still
 * out of the build in compiled form) draws it: a material3 Card with the card radius of the glass
 * tokens, the theme's container colour and 2 dp elevation unless given; clickable only with an
 * [onClick].
 */
@Composable
fun GlassButton(
    modifier: Modifier = Modifier,
    shape: Shape? = null,
    color: Color? = null,
    elevation: Dp = 2.dp,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    val cardShape = shape ?: RoundedCornerShape(GlassTokens.cardRadius)
    val colors = CardDefaults.cardColors(containerColor = color ?: MaterialTheme.colorScheme.surfaceContainerHigh)
    val cardElevation = CardDefaults.cardElevation(defaultElevation = elevation)
    if (onClick != null) {
        Card(onClick, modifier, shape = cardShape, colors = colors, elevation = cardElevation) { content() }
    } else {
        Card(modifier, shape = cardShape, colors = colors, elevation = cardElevation) { content() }
    }
}
