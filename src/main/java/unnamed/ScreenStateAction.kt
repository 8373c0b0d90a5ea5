/*
 * Draws the home list's load-more row as a lazy-list item lambda: the list calls invoke with its
 * item scope, composer and change flags, and invoke composes a centred progress indicator inside
 * composer.composeWith.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Kind 3: the home list's load-more row, a progress indicator in the theme's accent. */
class ScreenStateAction(
    kind: Int,
    private val colors: ScreenState,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.composeWith {
        // Fills the row's width with 16 dp padding on every side, so the indicator sits centred
        // horizontally instead of at the start.
        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
            // The colour comes from the ScreenState passed in, not from MaterialTheme, so the row
            // follows that state's accent.
            CircularProgressIndicator(color = colors.accent)
        }
    }
}
