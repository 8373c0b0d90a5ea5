/*
 * Data class key whose equality and hash come from drawable, flag and context.
 */
package unnamed

import android.graphics.drawable.Drawable

data class DrawableKey(val drawable: Drawable, val flag: Boolean, val context: DStoreApp) :
    KeyBase()
