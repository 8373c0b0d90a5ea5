/*
 * Renders a label in the theme's large label style, bold when selected and medium weight
 * otherwise, so that the selected label stands out from the others.
 */
package com.renvilor.vyxelapps

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal class SourceChipLabel(private val selected: Boolean, private val label: String) {
    @Composable
    operator fun invoke() {
        Text(
            label,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
