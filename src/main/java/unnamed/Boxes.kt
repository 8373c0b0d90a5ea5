package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** foundation-layout Box without content, for code in compiled form. */
object Boxes {
    @JvmStatic
    fun box(modifier: Modifier, composer: Composer, changed: Int) = composer.composeWith { Box(modifier) }
}
