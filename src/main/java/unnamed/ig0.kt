package unnamed

/** Compose's Color under the minified name code in compiled form declares it by. */
typealias ig0 = androidx.compose.ui.graphics.Color
