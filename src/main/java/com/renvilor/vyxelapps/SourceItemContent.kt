/*
 * Adds one tappable tile per distribution channel to a lazy list, keyed by the channel's base URL.
 * Each entry arrives as a triple of channel, index and app count. The channel's own colour is
 * shaded into a light-to-dark gradient. The tile shows the channel's initials in large text, with
 * a small bottom label for the app count or a fallback text. Tapping a tile passes the channel to
 * the callback.
 */
package com.renvilor.vyxelapps

import unnamed.DistributionChannel
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal fun LazyListScope.sourceItems(
    sourceItemsList: List<Triple<DistributionChannel, Int, Int>>,
    s: AppStrings,
    onSourceClick: (DistributionChannel) -> Unit
) {
    // Base URLs must be unique within the list, since Compose rejects duplicate item keys.
    items(sourceItemsList, key = { it.first.baseUrl }) { (source, index, appCount) ->
        val base = Color(source.colorHex)
        // Darkens each channel to 45%, so a channel of 0.8 becomes 0.36.
        val dark = Color(base.red * 0.45f, base.green * 0.45f, base.blue * 0.45f)
        // Lightens by adding 0.3 per channel, capped at 1, so 0.8 becomes 1.0.
        val light = Color((base.red + 0.3f).coerceAtMost(1f), (base.green + 0.3f).coerceAtMost(1f), (base.blue + 0.3f).coerceAtMost(1f))
        // Negative count: open-source entry, zero: nothing counted yet
        val label = if (appCount < 0) s.openSourceLabel else if (appCount == 0) s.browseLabel else "$appCount apps"
        val bg = Brush.horizontalGradient(listOf(light, dark))
        GlassColoredSurface(Modifier.width(130.dp).height(96.dp), bg, RoundedCornerShape(16.dp), { onSourceClick(source) }) {
            // Draw initials text centered
            Text(getInitials(source.name), color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.ExtraBold, textAlign = TextAlign.Center)
            // Draw app count at the bottom
            Text(label, color = Color.White.copy(alpha = 0.7f), fontSize = 9.sp, fontWeight = FontWeight.Medium, maxLines = 1, textAlign = TextAlign.Center, modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 4.dp, start = 6.dp, end = 6.dp))
        }
    }
}
