package unnamed

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * slideInVertically's offset under the minified name code in compiled form builds it by: a slide
 * (kind 5, the only one built) to (0, [offsetY] of the content's height).
 */
@Suppress("UNCHECKED_CAST")
class n51(kind: Int, private val offsetY: Function1<*, *>) : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset = IntOffset(0, (offsetY as (Int) -> Int)(size.height))
}
