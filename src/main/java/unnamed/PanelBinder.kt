package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Composables the shell's panels call, for code in compiled form. */
object PanelBinder {
    /** material3 HorizontalDivider with its defaults. */
    @JvmStatic
    fun Divider(changed: Int, composer: Composer) = composer.composeWith { HorizontalDivider() }

    /** The home list's error: the message and a retry button. */
    @JvmStatic
    fun showError(error: String?, onRetry: () -> Unit, composer: Composer, changed: Int) = composer.composeWith {
        Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(error.orEmpty(), color = MaterialTheme.colorScheme.error)
            Button(onClick = onRetry, Modifier.padding(top = 12.dp)) { Text("Retry") }
        }
    }
}
