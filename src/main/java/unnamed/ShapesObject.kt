package unnamed

import androidx.compose.material3.ShapeDefaults
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.RectangleShape

/**
 * Shapes for code in compiled form: a placeholder list row's (Material's medium shape) and the
 * rectangle. (Shapes.kt holds a copy of
 * material3's Shapes class that stays out of the build, so this object has a file of its own.)
 */
object Shapes {
    @JvmField
    val itemShape: Shape = ShapeDefaults.Medium

    @JvmField
    val rectangle: Shape = RectangleShape
}
