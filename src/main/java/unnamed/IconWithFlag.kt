/*
 * Pairs an app icon bitmap with whether it is a favorite.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable

data class IconWithFlag(
    val icon: BitmapDrawable,
    val isFavorite: Boolean,
)
