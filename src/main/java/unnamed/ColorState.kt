package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Whether screens draw on plain black instead of the theme background (the pure-black setting);
 * read by the modules screen. Nothing provides it yet, so it is off.
 */
val ColorState = staticCompositionLocalOf { false }
