package unnamed

import androidx.compose.ui.Modifier

/** The empty Modifier under the minified name code in compiled form reads. */
object qx3 {
    @JvmField
    val c: Modifier = Modifier
}
