/*
 * Returns three rounded Material icon vectors through static methods, so Java-style callers can
 * reach them without Kotlin's Icons extension properties.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ConfirmationNumber
import androidx.compose.material.icons.rounded.Redeem
import androidx.compose.material.icons.rounded.Shield
import androidx.compose.ui.graphics.vector.ImageVector

/** The drawer's Play Protect, Play Pass and Redeem icons. */
object BaseItem {
    /**
     * The Play Protect entry uses the rounded Shield vector.
     */
    @JvmStatic
    fun playProtectIcon(): ImageVector = Icons.Rounded.Shield

    @JvmStatic
    fun playPassIcon(): ImageVector = Icons.Rounded.ConfirmationNumber

    /**
     * The Redeem entry uses the rounded Redeem vector.
     */
    @JvmStatic
    fun redeemIcon(): ImageVector = Icons.Rounded.Redeem
}
