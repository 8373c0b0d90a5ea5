package unnamed

import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.PathNode

/** The empty path of vector graphics. */
object VectorDefaults {
    @JvmField
    val EMPTY_PATH: List<PathNode> = EmptyPath
}
