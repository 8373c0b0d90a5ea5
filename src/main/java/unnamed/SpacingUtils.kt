package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Payment
import androidx.compose.ui.graphics.vector.ImageVector

/** The drawer's Payments icon. */
object SpacingUtils {
    @JvmStatic
    fun paymentsIcon(): ImageVector = Icons.Rounded.Payment
}
