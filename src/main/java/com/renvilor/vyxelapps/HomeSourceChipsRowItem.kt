/*
 * Draws the chip at one index of a lazy source row in one of two looks chosen by isGlass: a
 * hand-built pill over a glass backdrop, or a Material3 FilterChip. Both paths read the same
 * Triple of channel, label and drawable id, and both decide selection the same way. On tap, each
 * path runs an action built from onSourceSelect and that item's channel. The action is remembered,
 * so it is rebuilt only when either of those two values changes. The theme in t affects only the
 * unselected text colour in the glass path.
 */
package com.renvilor.vyxelapps

import unnamed.DistributionChannel
import unnamed.ScreenState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Renders one chip of a lazy row of sources. A null DistributionChannel is an ordinary entry and is selected
 * when selectedSource is also null.
 */
internal class HomeSourceChipsRowItem(
    private val items: List<Triple<DistributionChannel?, String, Int>>,
    private val selectedSource: DistributionChannel?,
    private val isGlass: Boolean,
    private val t: ScreenState,
    private val onSourceSelect: (DistributionChannel?) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // i must lie in 0 until items.size, otherwise items[i] throws IndexOutOfBoundsException.
        val (source, label, iconRes) = items[i]
        // Uses equals, so any channel equal to selectedSource is highlighted, not only the same
        // instance.
        val selected = selectedSource == source
        if (isGlass) {
            val accentColor = MaterialTheme.colorScheme.primary
            val selectedTextColor = MaterialTheme.colorScheme.onPrimary
            // Only the unselected label follows light or dark mode; the selected label uses
            // onPrimary so it stays readable on the primary fill.
            val unselectedTextColor = if (t.isDark) GlassTokens.darkTextSecondary else GlassTokens.lightTextSecondary
            val textColor = if (selected) selectedTextColor else unselectedTextColor
            // Clipping before the background and before the later clickable keeps both the primary
            // fill and the touch ripple inside the pill.
            val chipModifier = Modifier
                .height(38.dp)
                .clip(CircleShape)
                .then(if (selected) Modifier.background(accentColor) else Modifier)
            // The Box takes its size from the Row, and the glass layer uses matchParentSize so it
            // never widens the chip.
            Box(
                modifier = chipModifier.clickable(
                    onClick = remember(onSourceSelect, source) { ChipModClickAction(onSourceSelect, source) },
                ),
                contentAlignment = Alignment.TopStart,
            ) {
                // Selected chips skip the glass layer so the primary fill shows; unselected chips
                // get an empty glass surface as backdrop.
                if (!selected) {
                    GlassSurface(
                        modifier = Modifier.matchParentSize(),
                        shape = CircleShape,
                        content = {},
                    )
                }
                // fillMaxHeight stretches the Row to the 38dp pill so CenterVertically centres the
                // icon and label in it.
                Row(
                    modifier = Modifier.padding(horizontal = 14.dp).fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                    )
                    Text(
                        label,
                        color = textColor,
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
        } else {
            // This path leaves colours and selected styling to FilterChip defaults, is 40dp tall
            // rather than 38dp, and sets no explicit icon size.
            FilterChip(
                selected = selected,
                onClick = remember(onSourceSelect, source) { ChipSelectAction(onSourceSelect, source) },
                label = { Text(label) },
                modifier = Modifier.height(40.dp),
                leadingIcon = {
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                    )
                },
                shape = CircleShape,
            )
        }
    }
}
