package unnamed

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Vertical scrolling with a remembered scroll state, for code in compiled form. */
object ModifierUtils {
    @JvmStatic
    fun withComposer(composer: Composer, modifier: Modifier): Modifier =
        composer.composeWith { modifier.verticalScroll(rememberScrollState()) }
}
