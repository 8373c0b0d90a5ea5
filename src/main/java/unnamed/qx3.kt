package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

/**
 * Modifier.fillMaxSize() (Compose's shared FillWholeMaxSize element) under the minified name code
 * in compiled form reads; the empty Modifier is lj2.c.
 */
object qx3 {
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()
}
