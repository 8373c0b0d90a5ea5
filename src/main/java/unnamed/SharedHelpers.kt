package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AccountCircle
import androidx.compose.material.icons.rounded.Leaderboard
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The current theme's colours and type scale, and two icons, for code in compiled form; and which
 * app ids the store's own lookups take.
 */
object SharedHelpers {
    @JvmStatic
    fun getCurrentColors(composer: Composer): ColorScheme = composer.composeWith { MaterialTheme.colorScheme }

    @JvmStatic
    fun getCurrentTextScale(composer: Composer): Typography = composer.composeWith { MaterialTheme.typography }

    @JvmStatic
    fun accountIcon(): ImageVector = Icons.Rounded.AccountCircle

    @JvmStatic
    fun topChartsIcon(): ImageVector = Icons.Rounded.Leaderboard

    /**
     * Whether [id] can name an app of the store's lookups (ZealotRepoLookup): the positive ids. The
     * Play dataset's rows, with their negative ids, are never looked up.
     */
    @JvmStatic
    fun isSupportedId(id: Long): Boolean = id > 0
}
