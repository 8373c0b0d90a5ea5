package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The main screen's pieces the nav host calls from code in compiled form. */
object MainScreen {
    /** Whether the "see all" list is open ([expanded] holds a Boolean). */
    @JvmStatic
    fun isExpanded(expanded: MutableState<Any?>): Boolean = expanded.value as Boolean

    /** The state's message ([UiState.currentMessage]) over the routes, with Dismiss ([onDismiss]). */
    @JvmStatic
    fun MessageBanner(message: String, onDismiss: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        composer.composeWith {
            Surface(modifier.padding(8.dp), shape = MaterialTheme.shapes.medium, tonalElevation = 3.dp) {
                Row(Modifier.padding(start = 16.dp, end = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(message, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                    TextButton(onClick = { onDismiss() }) { Text("Dismiss") }
                }
            }
        }
}
