package unnamed

import androidx.compose.material3.ShapeDefaults
import androidx.compose.ui.graphics.Shape

/**
 * The shape of a placeholder list row: Material's medium shape. (Shapes.kt holds a copy of
 * material3's Shapes class that stays out of the build, so this object has a file of its own.)
 */
object Shapes {
    @JvmField
    val itemShape: Shape = ShapeDefaults.Medium
}
