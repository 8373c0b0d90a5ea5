/*
 * Hands Compose arrangements to callers as static members: fixed top and start values as fields,
 * and spacedBy taking a plain float read as dp, so 8f gives 8.dp.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Arrangements for code in compiled form; space is in dp. */
object Arrangements {
    @JvmField
    val top: Arrangement.Vertical = Arrangement.Top

    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    @JvmField
    val TOP: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val start: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val rowSpacing: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val columnSpacing: Arrangement.Vertical = Arrangement.Top
}
