package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** The cached Rounded.Tune icon, built on first use. */
object TuneIcon {
    @JvmField
    var cached: ImageVector? = null
}
