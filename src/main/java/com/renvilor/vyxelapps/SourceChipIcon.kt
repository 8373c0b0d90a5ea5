/*
 * Renders the drawable resource iconRes as a 20 dp image with no content description whenever it
 * is invoked from composable code.
 */
package com.renvilor.vyxelapps

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal class SourceChipIcon(private val iconRes: Int) {
    @Composable
    operator fun invoke() {
        Image(painterResource(iconRes), null, Modifier.size(20.dp))
    }
}
