/*
 * Shows one installed app's detail as a single composable. It reads the view model's hidden set,
 * remembers the app's launch intent, and keeps two pieces of local state: whether usage access is
 * granted, and the loaded usage figures. The access flag is read again on each resume. A change of
 * that flag or of the package re-runs the effect that loads the figures off the main thread. Every
 * value row goes through Figure, and local helpers format its sizes, dates and durations. A flag
 * drives the uninstall dialog: the Uninstall button sets it and either dialog button clears it.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.format.DateFormat
import android.text.format.Formatter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * One installed app: its storage (as [PackageSizeReader] read it), its use over the last 30 days
 * and its network use ([ContextInfoLambda]: [UsageTracker], [NetworkUsageTracker]), and where it
 * came from. Without usage access those figures cannot be read: the screen says so and opens the
 * system's usage-access settings. Open starts the app's launch intent; Uninstall, once confirmed,
 * sends the system's delete request and hands the package name to [onAction]; Hide leaves the
 * package out of the store's lists until it is unhidden ([setPackageHidden]).
 */
@Composable
fun InstalledAppDetailScreen(info: InstalledAppInfo, onBack: () -> Unit, onAction: (String) -> Unit) {
    val context = LocalContext.current
    // viewModel() returns the instance kept by the nearest ViewModelStoreOwner, so the hidden set
    // read here and the write made by Hide go to the same state.
    val viewModel: AppViewModel = viewModel()
    val pkg = info.packageName
    // Recomputed on each composition; the Hide button sends its negation, so one tap toggles.
    val hidden = pkg in viewModel.uiState.hiddenPackages
    // Remembered per package, so the package manager is asked once per app; null when the package
    // has no launcher activity.
    val launch = remember(pkg) { context.packageManager.getLaunchIntentForPackage(pkg) }
    // read again on each return to the screen, as the user may have granted it in the settings
    var usageAccess by remember { mutableStateOf(UsageTracker.hasUsageStatsAccess(context)) }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { usageAccess = UsageTracker.hasUsageStatsAccess(context) }
    // Keyed by package, so another app starts again from null; while it is null and access is
    // granted, the usage section shows only its title.
    var usage by remember(pkg) { mutableStateOf<Pair<UsageTracker.PackageActivity, Map<String, Long>>?>(null) }
    // Re-runs when access changes, so granting it in the settings and coming back loads the
    // figures; with access off nothing is read.
    LaunchedEffect(pkg, usageAccess) {
        if (usageAccess) usage = withContext(Dispatchers.IO) { ContextInfoLambda(context, info) }
    }
    var confirmUninstall by remember { mutableStateOf(false) }
    // Locale-aware short byte size, with fewer digits than the long form.
    fun size(bytes: Long) = Formatter.formatShortFileSize(context, bytes)
    // Date only, in the device's date format, with no time of day.
    fun date(millis: Long) = DateFormat.getDateFormat(context).format(Date(millis))

    Column(Modifier.fillMaxSize()) {
        SectionHeader(info.label, onBack)
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp, 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                AppIcon(pkg, info.label)
                Column {
                    Text(pkg, style = MaterialTheme.typography.bodyMedium)
                    // Falls back to the version code when there is no version name.
                    Text(
                        "Version ${info.versionName ?: info.versionCode.toString()}",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // a package without a launcher activity has nothing to open
                Button(onClick = { launch?.let { context.startActivity(it) } }, enabled = launch != null) { Text("Open") }
                OutlinedButton(onClick = { confirmUninstall = true }) { Text("Uninstall") }
                // Launched in viewModelScope rather than a composition scope, so leaving the
                // screen does not cancel the write.
                TextButton(onClick = { viewModel.viewModelScope.launch { viewModel.setPackageHidden(pkg, !hidden) } }) {
                    Text(if (hidden) "Unhide" else "Hide")
                }
            }

            SectionTitle("Storage")
            Figure("App", size(info.apkSizeBytes))
            Figure("Data", size(info.dataSizeBytes))
            Figure("Cache", size(info.cacheSizeBytes))
            Figure("Total", size(info.totalSizeBytes))

            SectionTitle("Last ${UsageTracker.WINDOW_DAYS} days")
            // Copied to a local val because a delegated var cannot be smart-cast; the branch below
            // destructures it.
            val figures = usage
            // The access check comes first, so figures loaded before access was turned off are not
            // shown.
            if (!usageAccess) {
                Text(
                    "Usage access is off, so this app's screen time, launches and network use cannot be read.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Button(onClick = { context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)) }) {
                    Text("Grant usage access")
                }
            } else if (figures != null) {
                val (activity, network) = figures
                Figure("Screen time", duration(activity.foregroundMillis))
                Figure("Launches", activity.launches.toString())
                // A last-used time of zero or below is shown as Never.
                Figure("Last used", if (activity.lastUsedMillis > 0) date(activity.lastUsedMillis) else "Never")
                // NetworkUsageTracker leaves out apps under 1 MB
                Figure("Network", size(network[pkg] ?: 0L))
            }

            SectionTitle("About")
            // A null installer reads Unknown; an installer not on the device shows its package
            // name through installerLabel.
            Figure("Installed by", info.installerPackage?.let { installerLabel(context.packageManager, it) } ?: "Unknown")
            Figure("Installed", date(info.firstInstallTime))
            Figure("Updated", date(info.lastUpdateTime))
            Figure("Target SDK", info.targetSdk.toString())
            Figure("Min SDK", info.minSdk.toString())
            Figure("Permissions", info.permissions.size.toString())
            // Only system apps get this row, reading Updated when isUpdatedSystem is set.
            if (info.isSystem) Figure("System app", if (info.isUpdatedSystem) "Updated" else "Yes")
        }
    }

    // Drawn after the Column, so the dialog appears over the screen's content.
    if (confirmUninstall) {
        AlertDialog(
            onDismissRequest = { confirmUninstall = false },
            title = { Text("Uninstall ${info.label}?") },
            confirmButton = {
                TextButton(onClick = {
                    // the dialog closes first, then the system asks the user to confirm
                    confirmUninstall = false
                    context.startActivity(Intent(Intent.ACTION_DELETE, Uri.parse("package:$pkg")))
                    onAction(pkg)
                }) { Text("Uninstall", color = MaterialTheme.colorScheme.primary) }
            },
            dismissButton = { TextButton(onClick = { confirmUninstall = false }) { Text("Cancel") } },
        )
    }
}

@Composable
private fun Figure(name: String, value: String) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(name, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        Text(value, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.bodyMedium)
    }
}

/** Foreground time as "2 h 5 min", "12 min" or "0 min". */
private fun duration(millis: Long): String {
    // Integer division truncates: 7,500,000 ms is 125 min, shown as 2 h 5 min; 59,999 ms is 0 min.
    val minutes = millis / 60_000L
    return if (minutes >= 60) "${minutes / 60} h ${minutes % 60} min" else "$minutes min"
}
