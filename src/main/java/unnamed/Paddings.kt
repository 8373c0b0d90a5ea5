package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Padding modifiers for code in compiled form; sizes are in dp. Bit k of defaults marks the k-th
 * size as omitted, which is 0 as well.
 */
object Paddings {
    @JvmStatic
    fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    @JvmStatic
    fun sidePadding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}
