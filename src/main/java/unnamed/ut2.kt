package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The composable the nav host places under its routes while the tabs show, under the minified
 * name code in compiled form calls it; no file holds its body, so it takes its place ([modifier],
 * the padding the tabs leave) and draws nothing.
 */
@Suppress("UNUSED_PARAMETER")
object ut2 {
    @JvmStatic
    fun f(modifier: Modifier, composer: Composer, changed: Int) = composer.composeWith { Spacer(modifier) }
}
