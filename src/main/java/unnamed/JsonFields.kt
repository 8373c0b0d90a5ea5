/*
 * Gives the drawer's subscriptions icon as a static call.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Subscriptions
import androidx.compose.ui.graphics.vector.ImageVector

/** The drawer's My subscriptions icon. */
object JsonFields {
    /**
     * Callable as a static method from Java.
     */
    @JvmStatic
    fun subscriptionsIcon(): ImageVector = Icons.Rounded.Subscriptions
}
