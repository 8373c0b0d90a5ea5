package unnamed

import androidx.compose.ui.graphics.vector.PathBuilder

/** A vector path builder that starts with a move to (x, y). */
object PathStart {
    @JvmStatic
    fun moveTo(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)
}
