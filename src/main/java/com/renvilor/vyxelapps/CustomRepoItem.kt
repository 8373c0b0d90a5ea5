/*
 * Adds one tappable tile per custom repository to a lazy list, keyed by repository id. Each tile's
 * colour comes from a hue derived from the id's hash, shaded into a light-to-dark horizontal
 * gradient. The tile's label shows when the repository was last fetched.
 */
package com.renvilor.vyxelapps

import android.content.Context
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

internal fun LazyListScope.customRepoItems(
    customRepos: List<CustomRepo>,
    onCustomRepoClick: (CustomRepo) -> Unit,
    context: Context,
    s: AppStrings
) {
    // Ids must be unique within the list, since Compose rejects duplicate item keys.
    items(customRepos, key = { it.id }) { repo ->
        // Hue derived from the repo id so each repo keeps the same tint
        val hue = ((repo.id.hashCode() and 0x7FFFFFFF) % 360).toFloat()
        val base = Color(android.graphics.Color.HSVToColor(floatArrayOf(hue, 0.65f, 0.82f)))
        // Darkens each channel to 45% for the gradient's dark end.
        val dark = Color(base.red * 0.45f, base.green * 0.45f, base.blue * 0.45f)
        val light = Color((base.red + 0.3f).coerceAtMost(1f), (base.green + 0.3f).coerceAtMost(1f), (base.blue + 0.3f).coerceAtMost(1f))
        val bg = Brush.horizontalGradient(listOf(light, dark))
        GlassColoredSurface(Modifier.width(130.dp).height(96.dp), bg, RoundedCornerShape(16.dp), { onCustomRepoClick(repo) }) {
            Text("Updated ${fmtDateTime(repo.lastFetch)}", color = Color.White.copy(alpha = 0.7f), fontSize = 9.sp, fontWeight = FontWeight.Medium, maxLines = 1, textAlign = TextAlign.Center, modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 4.dp, start = 6.dp, end = 6.dp))
        }
    }
}
