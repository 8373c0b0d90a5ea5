/*
 * Draws one screenshot thumbnail in a lazy list by loading the image model at the given index, and
 * records that index as the fullscreen selection when tapped.
 */
package com.renvilor.vyxelapps

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * items holds the image models, addressed by index; screenshotFullscreen is state shared with the
 * caller, and this class only writes it.
 */
internal class AppDetailScreenItemContent(
    private val items: List<String>,
    private val screenshotFullscreen: MutableState<Int>,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // Each image is cropped into a fixed 140 by 240 dp tile. Tapping the third screenshot sets
        // screenshotFullscreen to 2.
        AsyncImage(
            model = items[index],
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier =
                Modifier
                    .width(140.dp)
                    .height(240.dp)
                    .clip(MaterialTheme.shapes.medium)
                    .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                    .clickable { screenshotFullscreen.value = index },
        )
    }
}
