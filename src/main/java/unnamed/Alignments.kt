package unnamed

import androidx.compose.ui.Alignment

/** Alignments for code in compiled form, under the names its callers use. */
object Alignments {
    @JvmField
    val START: Alignment.Horizontal = Alignment.Start

    @JvmField
    val start: Alignment.Horizontal = Alignment.Start

    @JvmField
    val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val centerVertically: Alignment.Vertical = Alignment.CenterVertically
}
