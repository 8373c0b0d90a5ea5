package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Help
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.ui.graphics.vector.ImageVector

/** The drawer's Help icon, the header's trailing chevron and the cached Rounded.CardGiftcard icon. */
object ConstraintFactoryExt {
    @JvmField
    var cardGiftcardIcon: ImageVector? = null

    @JvmStatic
    fun helpIcon(): ImageVector = Icons.AutoMirrored.Rounded.Help

    @JvmStatic
    fun trailingIcon(): ImageVector = Icons.Rounded.ChevronRight
}
