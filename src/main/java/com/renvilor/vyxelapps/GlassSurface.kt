package com.renvilor.vyxelapps

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** The frosted slab an unselected glass chip sits on: the theme's high container colour in [shape]. */
@Composable
internal fun GlassSurface(modifier: Modifier, shape: Shape, content: @Composable () -> Unit) {
    Box(modifier.clip(shape).background(MaterialTheme.colorScheme.surfaceContainerHigh)) { content() }
}
