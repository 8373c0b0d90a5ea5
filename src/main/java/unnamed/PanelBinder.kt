package unnamed

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer

/** Composables the shell's panels call, for code in compiled form. */
object PanelBinder {
    /** material3 HorizontalDivider with its defaults. */
    @JvmStatic
    fun Divider(changed: Int, composer: Composer) = composer.composeWith { HorizontalDivider() }
}
