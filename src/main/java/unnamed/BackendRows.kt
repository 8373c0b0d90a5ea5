package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The row of one silent-install method in the "Install without asking" section. */
object BackendRows {
    /**
     * [method]'s name and way of access, what its probe found ([status], null before the first
     * probe) and its checkbox (a tap on the row flips it): checked pins the method ([select] with true), unchecked lets any
     * ready method be used. A method that runs without access offers Grant ([request]) and Set up
     * ([info]); one that is not there or could not be checked offers a new check ([refresh]).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun backendRow(
        method: ElevationMethod,
        status: RootProbeResult?,
        selected: Boolean,
        select: Function1<*, *>,
        refresh: Function0<*>,
        request: Function0<*>,
        info: Function0<*>,
        composer: Composer,
        changed: Int,
    ) = composer.composeWith {
        BackendRow(method, status, selected, select as (Boolean) -> Unit, refresh as () -> Unit, request as () -> Unit, info as () -> Unit)
    }
}

@Composable
private fun BackendRow(
    method: ElevationMethod,
    status: RootProbeResult?,
    selected: Boolean,
    select: (Boolean) -> Unit,
    refresh: () -> Unit,
    request: () -> Unit,
    info: () -> Unit,
) {
    Row(Modifier.fillMaxWidth().clickable { select(!selected) }.padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = selected, onCheckedChange = select)
        Column(Modifier.weight(1f)) {
            Text("${method.label} (${method.authority})", style = MaterialTheme.typography.bodyLarge)
            Text(
                when (status) {
                    RootProbeResult.Ready -> "Ready"
                    RootProbeResult.Running -> "Running, access not granted"
                    RootProbeResult.NotInstalled -> "Not available"
                    RootProbeResult.Unknown -> "Could not be checked"
                    null -> "Not checked yet"
                },
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        when (status) {
            RootProbeResult.Ready -> Unit
            RootProbeResult.Running -> {
                TextButton(onClick = request) { Text("Grant") }
                TextButton(onClick = info) { Text("Set up") }
            }
            RootProbeResult.Unknown -> TextButton(onClick = refresh) { Text("Retry") }
            RootProbeResult.NotInstalled, null -> TextButton(onClick = refresh) { Text("Check") }
        }
    }
}
