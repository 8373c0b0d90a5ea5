package unnamed

import androidx.compose.ui.Alignment

/** Compose's Alignment constants under the minified name code in compiled form reads. */
object r90 {
    /** A Box's default alignment. */
    @JvmField
    val v: Alignment = Alignment.TopStart
}
