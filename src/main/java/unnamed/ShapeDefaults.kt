package unnamed

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** The rectangle shape, the default of a background. */
object ShapeDefaults {
    @JvmField
    val RECTANGLE: Shape = RectangleShape
}
