package unnamed

import android.content.pm.PackageManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The device's apps, as the settings row "Installed apps" describes them: everything on the
 * device, system apps included ([InstalledAppsLoader2], by label ignoring case), each with the
 * store that installed it; packages hidden from the store's lists ([UiState.hiddenPackages]) are
 * left out. A tap hands the app to [onOpen] (the route host opens its detail).
 */
@Composable
fun InstalledAppListScreen(onBack: () -> Unit, onOpen: (InstalledAppInfo) -> Unit) {
    val context = LocalContext.current
    val viewModel: AppViewModel = viewModel()
    val checker = remember { StoreInstallerChecker(context) }
    // null while loading; the loader gives an empty list when the package query fails
    var apps by remember { mutableStateOf<List<InstalledAppInfo>?>(null) }
    LaunchedEffect(Unit) {
        apps = withContext(Dispatchers.IO) { InstalledAppsLoader2(context) }
    }
    val hidden = viewModel.uiState.hiddenPackages
    val shown = apps?.filterNot { it.packageName in hidden }
    Column(Modifier.fillMaxSize()) {
        SectionHeader("Installed apps", onBack)
        when {
            shown == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            shown.isEmpty() -> EmptyMessage("No apps are installed on this device.")
            else -> LazyColumn(
                Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                items(shown, key = { it.packageName }) { app ->
                    InstalledAppRow(app, installerStore(context.packageManager, checker, app.installerPackage)) { onOpen(app) }
                }
            }
        }
    }
}

@Composable
private fun InstalledAppRow(app: InstalledAppInfo, store: String?, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth()
            .clip(MaterialTheme.shapes.large)
            .clickable { onClick() }
            .padding(horizontal = 10.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppIcon(app.packageName, app.label)
        Column(Modifier.weight(1f)) {
            Text(
                app.label,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall,
            )
            // "1.2 · Google Play Store"; an app no store installed shows its version alone
            Text(
                listOfNotNull(app.versionName, store).joinToString(" \u00b7 "),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/** The name of the store that installed a package ([installer]), or null when no store did. */
internal fun installerStore(pm: PackageManager, checker: StoreInstallerChecker, installer: String?): String? =
    if (checker.isStore(installer)) installerLabel(pm, installer!!) else null

/** The label of the installing app [installer], or its package name when it is not on the device. */
internal fun installerLabel(pm: PackageManager, installer: String): String =
    runCatching { pm.getApplicationLabel(pm.getApplicationInfo(installer, 0)).toString() }.getOrDefault(installer)
