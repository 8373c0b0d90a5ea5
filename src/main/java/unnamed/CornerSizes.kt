package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

/** Shapes for code in compiled form. */
object CornerSizes {
    @JvmField
    val CIRCLE: Shape = CircleShape
}
