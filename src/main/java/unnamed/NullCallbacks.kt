/*
 * Exposes three Compose alignment constants as static fields, so Java callers read them directly.
 */
package unnamed

import androidx.compose.ui.Alignment

/** Alignments for code in compiled form. */
object NullCallbacks {
    @JvmField
    val start: Alignment.Horizontal = Alignment.Start

    @JvmField
    val center: Alignment = Alignment.Center

    @JvmField
    val centerVertically: Alignment.Vertical = Alignment.CenterVertically
}
