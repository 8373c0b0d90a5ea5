@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * ImageVector.Builder for code in compiled form, which builds the vector icons it draws. In create
 * the sizes are in dp, tintColor is a Color's packed value and tintBlendMode a BlendMode's value;
 * bit k of defaults marks the builder's k-th parameter as omitted (5 the tint colour, 6 the blend
 * mode, 7 auto-mirroring).
 */
object ImageVectorBuilder {
    @JvmStatic
    fun create(
        name: String,
        defaultWidth: Float,
        defaultHeight: Float,
        viewportWidth: Float,
        viewportHeight: Float,
        tintColor: Long,
        tintBlendMode: Int,
        autoMirror: Boolean,
        defaults: Int,
    ): ImageVector.Builder = ImageVector.Builder(
        name,
        defaultWidth.dp,
        defaultHeight.dp,
        viewportWidth,
        viewportHeight,
        if (defaults and (1 shl 5) != 0) Color.Unspecified else Color(tintColor.toULong()),
        if (defaults and (1 shl 6) != 0) BlendMode.SrcIn else BlendMode(tintBlendMode),
        if (defaults and (1 shl 7) != 0) false else autoMirror,
    )

    /** Adds a filled path, as material icons draw theirs. */
    @JvmStatic
    fun addPath(builder: ImageVector.Builder, pathData: List<PathNode>, fill: Brush): ImageVector.Builder =
        builder.addPath(pathData, fill = fill)
}
