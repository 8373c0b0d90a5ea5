/*
 * Pairs an offset with a corner radius; toString shortens the field labels.
 */
package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset

data class PointNRound(
    val offset: Offset,
    val radius: CornerRadius
) {
    override fun toString(): String = "PointNRound(o=$offset, r=$radius)"
}
