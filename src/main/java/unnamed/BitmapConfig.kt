package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renvilor.vyxelapps.AppViewModel

/**
 * The settings screen of the SETTINGS tab and the rule it rebuilds [AppSettings] by, under the
 * names its callers use. The screen edits twenty values of the settings, each in a state of its
 * own, always handed over in this order (the slots): 1 language, 2 font, 3 theme mode, 4 appearance
 * mode, 5 AMOLED black, 6 wallpaper, 7-9 glass blur, edge and refraction, 10-12 the same for the
 * navigation bar, 13 its text colour, 14 pre-releases, 15 background self-update, 16 crash
 * reporting, 17 silent install, 18 the pinned silent-install method, 19 update notifications,
 * 20 recommendation suggestions.
 */
object BitmapConfig {
    /** [settings] with the twenty edited values of the states, slot by slot; its other fields kept. */
    @JvmStatic
    fun fromStates(
        settings: AppSettings,
        language: MutableState<*>,
        fontName: MutableState<*>,
        themeMode: MutableState<*>,
        appearanceMode: MutableState<*>,
        amoled: MutableState<*>,
        wallpaperUri: MutableState<*>,
        glassBlur: MutableState<*>,
        glassEdge: MutableState<*>,
        glassRefraction: MutableState<*>,
        glassNavBlur: MutableState<*>,
        glassNavEdge: MutableState<*>,
        glassNavRefraction: MutableState<*>,
        glassNavTextColorHex: MutableState<*>,
        showPreReleases: MutableState<*>,
        backgroundSelfUpdate: MutableState<*>,
        crashReporting: MutableState<*>,
        silentInstall: MutableState<*>,
        silentPinned: MutableState<*>,
        notificationUpdates: MutableState<*>,
        notificationRecommendations: MutableState<*>,
    ): AppSettings = settings.copy(
        language = language.value as String,
        fontName = fontName.value as String,
        themeMode = themeMode.value as String,
        appearanceMode = appearanceMode.value as String,
        amoledBlack = amoled.value as Boolean,
        liquidGlassWallpaperUri = wallpaperUri.value as String,
        liquidGlassBlur = glassBlur.value as Float,
        liquidGlassEdge = glassEdge.value as Float,
        liquidGlassRefraction = glassRefraction.value as Float,
        liquidGlassNavBlur = glassNavBlur.value as Float,
        liquidGlassNavEdge = glassNavEdge.value as Float,
        liquidGlassNavRefraction = glassNavRefraction.value as Float,
        liquidGlassNavTextColor = glassNavTextColorHex.value as String,
        showPreReleases = showPreReleases.value as Boolean,
        backgroundSelfUpdate = backgroundSelfUpdate.value as Boolean,
        crashReportingEnabled = crashReporting.value as Boolean,
        silentInstallEnabled = silentInstall.value as Boolean,
        silentInstallPinned = silentPinned.value as String,
        notificationUpdates = notificationUpdates.value as Boolean,
        notificationRecommendations = notificationRecommendations.value as Boolean,
    )

    /** The same rule under the name the choice handlers call it by. */
    @JvmStatic
    fun buildSettings(
        settings: AppSettings,
        s1: MutableState<*>, s2: MutableState<*>, s3: MutableState<*>, s4: MutableState<*>, s5: MutableState<*>,
        s6: MutableState<*>, s7: MutableState<*>, s8: MutableState<*>, s9: MutableState<*>, s10: MutableState<*>,
        s11: MutableState<*>, s12: MutableState<*>, s13: MutableState<*>, s14: MutableState<*>, s15: MutableState<*>,
        s16: MutableState<*>, s17: MutableState<*>, s18: MutableState<*>, s19: MutableState<*>, s20: MutableState<*>,
    ): AppSettings = fromStates(settings, s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14, s15, s16, s17, s18, s19, s20)

    /** The same rule, with [text] (the edited GitHub token) as the token. */
    @JvmStatic
    fun buildSettingsWithText(
        settings: AppSettings,
        s1: MutableState<*>, s2: MutableState<*>, s3: MutableState<*>, s4: MutableState<*>, s5: MutableState<*>,
        s6: MutableState<*>, s7: MutableState<*>, s8: MutableState<*>, s9: MutableState<*>, s10: MutableState<*>,
        s11: MutableState<*>, s12: MutableState<*>, s13: MutableState<*>, s14: MutableState<*>, s15: MutableState<*>,
        s16: MutableState<*>, s17: MutableState<*>, s18: MutableState<*>, s19: MutableState<*>, s20: MutableState<*>,
        text: String,
    ): AppSettings = fromStates(settings, s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14, s15, s16, s17, s18, s19, s20)
        .copy(githubToken = text)

    /** The twenty states, slot by slot, holding [settings]' values. */
    internal fun statesOf(settings: AppSettings): List<MutableState<Any?>> = with(settings) {
        listOf(
            language, fontName, themeMode, appearanceMode, amoledBlack, liquidGlassWallpaperUri,
            liquidGlassBlur, liquidGlassEdge, liquidGlassRefraction, liquidGlassNavBlur, liquidGlassNavEdge,
            liquidGlassNavRefraction, liquidGlassNavTextColor, showPreReleases, backgroundSelfUpdate,
            crashReportingEnabled, silentInstallEnabled, silentInstallPinned, notificationUpdates,
            notificationRecommendations,
        ).map { androidx.compose.runtime.mutableStateOf<Any?>(it) }
    }

    /** [fromStates] over the list [statesOf] makes. */
    internal fun fromStates(settings: AppSettings, s: List<MutableState<Any?>>): AppSettings =
        fromStates(settings, s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], s[11], s[12], s[13],
            s[14], s[15], s[16], s[17], s[18], s[19])

    /**
     * The settings screen, as the shell calls it from code in compiled form (with its composer).
     * It shows [settings] and hands every change, as the whole rebuilt [AppSettings], to
     * [settingsCallback]; "Installed apps" opens [installedAppsAction], "Custom repositories"
     * [manageReposAction], the hidden apps' "Restore all" runs [hiddenPackagesAction] and "Restore
     * purchases" runs [purchaseAction]; "Export app list" / "Import app list" write and read the view model's store
     * ([BackupFile]). The accent, custom theme, option and the other actions are the shell's
     * arguments that this screen does not use.
     */
    @JvmStatic
    fun SettingsScreen(
        settings: AppSettings,
        viewModel: AppViewModel,
        accentColor: Color?,
        customTheme: CustomThemeData,
        customRepos: List<CustomRepo>,
        accentCallback: (Any?) -> Unit,
        settingsCallback: (Any?) -> Unit,
        themeCallback: (Any?) -> Unit,
        manageReposAction: () -> Unit,
        installedAppsAction: () -> Unit,
        settingsAction: () -> Unit,
        optionCallback: (Any?) -> Unit,
        hiddenPackages: Set<String>,
        hiddenPackagesAction: () -> Unit,
        ownedSkus: Set<String>,
        purchaseAction: () -> Unit,
        lastAction: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = composer.composeWith {
        SettingsScreenContent(
            settings, customRepos, settingsCallback, manageReposAction, installedAppsAction,
            hiddenPackages, hiddenPackagesAction, purchaseAction, viewModel.store,
        ) {
            // an imported backup joins the library shown now, as a new start reads it back
            val store = viewModel.store
            viewModel.updateState(viewModel.uiState.copy(settings = store.getSettings(), favourites = store.getFavourites(),
                customRepos = store.getCustomRepos(), installHistory = store.getInstallHistory()))
        }
    }

    /**
     * The custom repositories (sub-screen MANAGE_REPOS of the SETTINGS tab), as the shell calls it
     * (its changed flags and composer first): each repository's name and URL, its Remove button
     * handing it to [onRemove]; Add opens the add-repo form ([onAdd]), back [onClose].
     */
    @JvmStatic
    fun ManageReposScreen(
        changed: Int,
        composer: Composer,
        customRepos: List<CustomRepo>,
        onClose: () -> Unit,
        onAdd: () -> Unit,
        onRemove: (CustomRepo) -> Unit,
    ) = composer.composeWith {
        LazyColumn(Modifier.fillMaxSize()) {
            item {
                Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = onClose) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, "Back") }
                    Text("Custom repositories", Modifier.weight(1f), style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold)
                    TextButton(onClick = onAdd) { Text("Add") }
                }
            }
            items(customRepos, key = { it.id }) { repo ->
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(repo.name.ifBlank { repo.url }, style = MaterialTheme.typography.titleMedium)
                        Text(repo.url, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    TextButton(onClick = { onRemove(repo) }) { Text("Remove") }
                }
            }
        }
    }

    /**
     * The add-repo form (sub-screen ADD_REPO of the SETTINGS tab), for code in compiled form: a
     * name and a URL; Add hands the new [CustomRepo] to [onAdd], back runs [onBack].
     */
    @JvmStatic
    fun AddRepoScreen(onBack: () -> Unit, onAdd: (CustomRepo) -> Unit, composer: Composer, changed: Int) = composer.composeWith {
        val name = remember { mutableStateOf("") }
        val url = remember { mutableStateOf("") }
        Column(Modifier.fillMaxSize().padding(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, "Back") }
                Text("Add repository", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold)
            }
            OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth().padding(8.dp), label = { Text("Name") }, singleLine = true)
            OutlinedTextField(url.value, { url.value = it }, Modifier.fillMaxWidth().padding(8.dp), label = { Text("Repository URL") }, singleLine = true)
            TextButton(onClick = { onAdd(CustomRepo(name = name.value.trim(), url = url.value.trim())) }, enabled = url.value.isNotBlank(), modifier = Modifier.padding(8.dp)) {
                Text("Add")
            }
        }
    }
}
