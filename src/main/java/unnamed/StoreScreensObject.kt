package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * Coil's AsyncImage for code in compiled form, and the cached Rounded.SportsEsports icon. In
 * asyncImage bit k of defaults marks AsyncImage's k-th parameter as omitted: 2 the modifier, 6 the
 * content scale. (The file StoreScreens.kt holds the screens' functions, so this object has a file
 * of its own.)
 */
object StoreScreens {
    @JvmField
    var sportsEsportsIcon: ImageVector? = null

    @JvmStatic
    fun asyncImage(
        model: Any?,
        contentDescription: String?,
        modifier: Modifier?,
        contentScale: ContentScale?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composer.composeWith {
        AsyncImage(
            model = model,
            contentDescription = contentDescription,
            modifier = if (defaults and (1 shl 2) != 0) Modifier else modifier!!,
            contentScale = if (defaults and (1 shl 6) != 0) ContentScale.Fit else contentScale!!,
        )
    }
}
