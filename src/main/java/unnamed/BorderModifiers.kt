/*
 * Static wrappers that clip a modifier to a shape and return the rounded icons for the drawer's My
 * apps and Library entries.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.InstallMobile
import androidx.compose.material.icons.rounded.LibraryBooks
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector

/** Clipping and two drawer icons for code in compiled form. */
object BorderModifiers {
    /**
     * Clipping appends to the chain, so content drawn after it in the chain stays inside the
     * shape.
     */
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /**
     * My apps uses the rounded InstallMobile vector.
     */
    @JvmStatic
    fun myAppsIcon(): ImageVector = Icons.Rounded.InstallMobile

    /**
     * Library uses the rounded LibraryBooks vector.
     */
    @JvmStatic
    fun libraryIcon(): ImageVector = Icons.Rounded.LibraryBooks
}
