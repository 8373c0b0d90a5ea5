package unnamed

import androidx.compose.ui.graphics.Color

/** The accent colour the drawer header tints its avatar and account icon with. */
class ThemeAccent(@get:JvmName("getColor") val color: Color)
