package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** foundation-layout Spacer for code in compiled form. */
object NodeCoordinator {
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = composer.composeWith { Spacer(modifier) }
}
