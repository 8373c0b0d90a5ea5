package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.MainActivity

/**
 * The nav host's bottom bar: the tabs (MainActivity.tabs), the one in [barState] selected; a tap
 * shows its tab. The other states are the nav host's that the bar does not use.
 */
@Suppress("UNUSED_PARAMETER")
class BottomBarContent(
    private val appState: UiState,
    private val navigator: AppViewModel,
    private val barState: MutableState<Any?>,
    private val selectedRepo: MutableState<Any?>,
    private val expanded: MutableState<Any?>,
    private val flag: MutableState<Any?>,
    private val repository: MutableState<Any?>,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = composer.composeWith {
        val strings = NavStrings()
        NavigationBar {
            MainActivity.tabs.forEach { tab ->
                NavigationBarItem(
                    selected = barState.value == tab.tab,
                    onClick = { barState.value = tab.tab },
                    icon = { Icon(tab.icon, contentDescription = null) },
                    label = { Text(tab.labelOf(strings)) },
                )
            }
        }
    }
}
