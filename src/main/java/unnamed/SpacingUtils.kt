package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Payment
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** The drawer's Payments icon, and the home list's titled app rows, for code in compiled form. */
object SpacingUtils {
    @JvmStatic
    fun paymentsIcon(): ImageVector = Icons.Rounded.Payment

    /**
     * A titled row of apps: a tap opens an app, a long press selects it. Bit 3 of defaults marks
     * the modifier as omitted, bit 4 the variant (0), which the row does not read.
     */
    @JvmStatic
    fun detailsPanel(
        title: String,
        apps: List<GitHubRepo>,
        onAppClick: (GitHubRepo) -> Unit,
        modifier: Modifier?,
        variant: Int,
        onAppSelected: (GitHubRepo) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composer.composeWith {
        HomeAppRow(title, apps, onAppClick, onAppSelected, modifier = if (defaults and (1 shl 3) != 0) Modifier else modifier!!)
    }
}
