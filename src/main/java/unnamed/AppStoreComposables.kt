/*
 * Draws the store's app screens with Compose: a platform's grid of app cards, the app detail page,
 * the shared install status block, and the two pages for tracking a repository. Each screen takes
 * its data and callbacks as parameters and keeps only small UI state of its own: the screenshot
 * index, whether a translation was tried, the typed name and the chosen source. Other user actions
 * go back out through callbacks, so the caller owns the rest of the state. The detail page and the
 * installed list both draw InstallStatus, which reads an install job's fields in a fixed order of
 * priority.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.FavoriteBorder
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import com.renvilor.vyxelapps.AppDetailScreenItemContent
import com.renvilor.vyxelapps.SourceSelectAction
import com.renvilor.vyxelapps.enterRepoSheetFocus
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The home list's grid of one platform's apps, for code in compiled form. */
object AppStoreComposables {
    /** The platform's label over its apps, three a row, installed ones marked; a tap opens the app. */
    @JvmStatic
    fun permissionList(
        apps: List<GitHubRepo>,
        platform: Platform,
        installedIds: Set<*>,
        onAppClick: (GitHubRepo) -> Unit,
        composer: Composer,
        changed: Int,
    ) = composer.composeWith {
        // An empty apps list still draws the platform label, with no rows under it.
        Column(Modifier.fillMaxWidth().padding(8.dp)) {
            Text(platform.label, Modifier.padding(8.dp), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            // Splits the apps into rows of three. For example, 7 apps give rows of 3, 3 and 1, and
            // the last row stays short rather than being padded.
            apps.chunked(3).forEach { row ->
                Row {
                    // Each card works out its installed mark by checking the repo against
                    // installedIds, and its tap passes that repo to onAppClick.
                    row.forEach { repo -> HomeAppCard(repo, repo.isInstalledIn(installedIds), { onAppClick(repo) }, null) }
                }
            }
        }
    }
}

/**
 * The app detail page (route DETAIL), for code in compiled form: [app]'s name, owner and
 * description (the translation when there is one), favourite / share / open / uninstall, compare,
 * track, hide (for an app with a package id) and more by the developer, the chosen release of
 * [installState] (tag, name, notes or their translation, with a switch between the two) with the
 * other releases and its assets to pick from, [screenshots], the [readme] text (or its
 * translation) and [similarApps]. [onBack] leaves the page.
 */
fun AppDetailScreen(
    app: GitHubRepo,
    installState: InstallState,
    favourite: Boolean,
    translatedDescription: String?,
    translatedReadme: String?,
    translating: Boolean,
    translatedReleaseBody: String?,
    translatingRelease: Boolean,
    state: UiState,
    screenshots: List<String>,
    readme: String?,
    onInstall: () -> Unit,
    onUpdate: () -> Unit,
    onToggleFavourite: () -> Unit,
    onShare: () -> Unit,
    onOpen: () -> Unit,
    onUninstall: () -> Unit,
    onTranslateDescription: () -> Unit,
    onTranslateReadme: () -> Unit,
    onCancelInstall: () -> Unit,
    onCompare: () -> Unit,
    onSelectRelease: (ReleaseInfo) -> Unit,
    onSelectAsset: (ReleaseAsset2) -> Unit,
    onTranslateRelease: (Boolean) -> Unit,
    notHidden: Boolean,
    onToggleHidden: (Boolean) -> Unit,
    tracked: Boolean,
    onRetryInstall: () -> Unit,
    onMoreByDeveloper: () -> Unit,
    onOpenSimilar: (GitHubRepo) -> Unit,
    similarApps: List<GitHubRepo>,
    hasToken: Boolean,
    fromPlay: Boolean,
    onTrack: () -> Unit,
    onTopicSelected: (String) -> Unit,
    onBack: () -> Unit,
    composer: Composer,
    changed: Int,
) = composer.composeWith {
    // This is remembered without a key, so it is kept across recompositions and even when app
    // changes. It is handed to the screenshot item content, which can read and set it.
    val screenshotFullscreen = remember { mutableStateOf(-1) }
    // Keyed on app.id, so opening another app resets it to false. Nothing else on this page clears
    // it once it is set.
    val translateTried = remember(app.id) { mutableStateOf(false) }
    // A null release means no release has been chosen yet. In that case the install status block,
    // the release section and the asset chips are all skipped.
    val release = installState.release
    LazyColumn(Modifier.fillMaxSize()) {
        item {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, "Back") }
                Column(Modifier.weight(1f)) {
                    Text(app.name, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold)
                    Text("@${app.owner.login}", style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary)
                }
            }
        }
        // The translation wins over the original. If both are null or blank, no description item
        // is added at all.
        val description = translatedDescription ?: app.description
        if (!description.isNullOrBlank()) {
            item { Text(description, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodyMedium) }
        }
        item {
            Row(Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onToggleFavourite) {
                    Icon(if (favourite) Icons.Rounded.Favorite else Icons.Rounded.FavoriteBorder, if (favourite) "Remove from favourites" else "Add to favourites")
                }
                IconButton(onClick = onShare) { Icon(Icons.Rounded.Share, "Share") }
                TextButton(onClick = onOpen) { Text("Open") }
                // Uninstall appears only when the app is on the device, which is the same flag
                // that turns the install button into Update.
                if (installState.deviceInstalled) TextButton(onClick = onUninstall) { Text("Uninstall") }
                // While any translation runs, the Translate button is replaced by a spinner. A tap
                // first marks translateTried, then calls onTranslateDescription.
                if (translating) CircularProgressIndicator(Modifier.padding(8.dp))
                else TextButton(onClick = { translateTried.value = true; onTranslateDescription() }) { Text("Translate") }
            }
        }
        // a translation that ended without a text: the translation service could not be reached
        if (translateTried.value && !translating && translatedDescription == null) {
            // This appears only after a Translate tap on this app's page, once translating is
            // false and translatedDescription is still null.
            item { Text("The translation failed.", Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.error) }
        }
        item {
            LazyRow(contentPadding = PaddingValues(horizontal = 8.dp)) {
                item { TextButton(onClick = onCompare) { Text("Compare") } }
                item { TextButton(onClick = onTrack) { Text(if (tracked) "Untrack" else "Track") } }
                // The hide chip exists only for apps with a non-blank packageId. It passes the
                // current notHidden value, so the callback gets the state before the toggle.
                if (app.packageId.isNotBlank()) item { TextButton(onClick = { onToggleHidden(notHidden) }) { Text(if (notHidden) "Hide" else "Unhide") } }
                item { TextButton(onClick = onMoreByDeveloper) { Text("More by ${app.owner.login}") } }
            }
        }
        // The install job's progress and outcome, as the view model's install entry holds them.
        if (release != null) item {
            Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                // The install button's action follows deviceInstalled: onUpdate for an app on the
                // device, onInstall otherwise. InstallStatus picks its label from the same flag.
                InstallStatus(installState, onCancelInstall, onRetryInstall, if (installState.deviceInstalled) onUpdate else onInstall)
            }
        }
        when {
            // The first matching branch wins. With no release, isLoadingRelease true and an error
            // set, only the spinner shows. With a release present, any error is shown by
            // InstallStatus above instead.
            release != null -> item {
                Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(release.tagName, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                    // The name is shown only when it adds something. A tag "v1.2" with the name
                    // "v1.2" or a blank name shows the tag once.
                    if (release.name.isNotBlank() && release.name != release.tagName) {
                        Text(release.name, style = MaterialTheme.typography.bodyMedium)
                    }
                    // Translated notes replace the original ones. The translate switch below
                    // appears only when there are notes to show.
                    val notes = translatedReleaseBody ?: release.body
                    if (!notes.isNullOrBlank()) {
                        Text(notes, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodySmall)
                        if (translatingRelease) CircularProgressIndicator(Modifier.padding(8.dp))
                        else TextButton(onClick = { onTranslateRelease(translatedReleaseBody == null) }) {
                            Text(if (translatedReleaseBody == null) "Translate notes" else "Original notes")
                        }
                    }
                }
            }
            installState.isLoadingRelease -> item { CircularProgressIndicator(Modifier.padding(16.dp)) }
            // Reached only when there is no release and none is loading.
            installState.error != null -> item {
                Text(installState.error, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
            }
        }
        // The other releases and the chosen release's files, to pick from.
        if (installState.releases.size > 1) item {
            // The release chips appear only when there are at least two releases. A chip is marked
            // by matching tagName against the chosen release, so no chip is selected while release
            // is null.
            LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                items(installState.releases) { r ->
                    FilterChip(selected = r.tagName == release?.tagName, onClick = { onSelectRelease(r) }, label = { Text(r.tagName) })
                }
            }
        }
        // The asset chips appear only when the chosen release has at least two files. The selected
        // one is the asset equal to installState.apkAsset.
        if (release != null && release.assets.size > 1) item {
            LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                items(release.assets) { asset ->
                    FilterChip(selected = asset == installState.apkAsset, onClick = { onSelectAsset(asset) }, label = { Text(asset.name) })
                }
            }
        }
        if (screenshots.isNotEmpty()) {
            item {
                // Built once for the item from the screenshot list and the remembered fullscreen
                // state, then called for every index in the row below.
                val content = AppDetailScreenItemContent(screenshots, screenshotFullscreen)
                LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each call gets the lazy item scope as its receiver, together with the
                    // screenshot's index.
                    items(screenshots.size) { index -> content.invoke(this, index) }
                }
            }
        }
        // As with the description, the translated README is preferred over the original.
        val readmeText = translatedReadme ?: readme
        if (!readmeText.isNullOrBlank()) {
            // This uses the same translating flag as the description, so a running description
            // translation also hides the README button, and the other way round.
            item { if (!translating) TextButton(onClick = onTranslateReadme, modifier = Modifier.padding(horizontal = 8.dp)) { Text("Translate README") } }
            item { Text(readmeText, Modifier.padding(16.dp), style = MaterialTheme.typography.bodySmall) }
        }
        if (similarApps.isNotEmpty()) {
            // Cards here are marked installed against state.installedPackages, not against any
            // parameter of this page.
            item { HomeAppRow("Similar apps", similarApps, onOpenSimilar, installedIds = state.installedPackages) }
        }
    }
}

/**
 * An install job's progress and outcome as [state] holds it: the download with [onCancel], then
 * verifying, installed, the error with [onRetry], installing, or else [onInstall] as Install or
 * Update. A null action shows no button.
 */
@androidx.compose.runtime.Composable
internal fun InstallStatus(state: InstallState, onCancel: (() -> Unit)?, onRetry: (() -> Unit)?, onInstall: (() -> Unit)?) {
    // Read once, so the progress bar and the percentage below show the same value.
    val progress = state.downloadProgress
    // The order sets priority. A download in progress hides verifying, installed and error. An
    // error hides Installing…. If no branch matches, nothing is drawn.
    when {
        progress != null -> {
            LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The percentage is truncated, not rounded. For example, 0.456 becomes 45.6, which
                // shows as 45%.
                Text("Downloading… ${(progress * 100).toInt()}%", Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                // Callers pass null to hide this button; the installed list passes null for all
                // three actions.
                if (onCancel != null) TextButton(onClick = onCancel) { Text("Cancel") }
            }
        }
        state.isVerifying -> Text("Verifying…", style = MaterialTheme.typography.bodyMedium)
        state.isInstalled -> Text("Installed", style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary)
        state.error != null -> {
            Text(state.error, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.error)
            if (onRetry != null) TextButton(onClick = onRetry) { Text("Retry") }
        }
        // Reached with a verification result, no error and no download, verifying or installed
        // state.
        state.verification != null -> Text("Installing…", style = MaterialTheme.typography.bodyMedium)
        // The Install or Update button needs both a chosen asset and an action. If either is
        // missing, this block draws nothing.
        state.apkAsset != null && onInstall != null -> Button(onClick = onInstall) { Text(if (state.deviceInstalled) "Update" else "Install") }
    }
}

/**
 * The track-repo search (route TRACK_REPO_SEARCH), for code in compiled form: what [source]
 * found for [query] ([results], a spinner while [loading]); a tap on a repository hands it to
 * [onSelect], its Track button to [onTrack]. [onBack] and [onClose] leave the page.
 */
fun TrackRepoSearchScreen(
    source: String,
    query: String,
    results: List<GitHubRepo>,
    loading: Boolean,
    onSelect: (GitHubRepo) -> Unit,
    onTrack: (GitHubRepo) -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
    composer: Composer,
    changed: Int,
) = composer.composeWith {
    // The header, the status line and the results all live in one lazy list, so the header scrolls
    // away with the results.
    LazyColumn(Modifier.fillMaxSize()) {
        item {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, "Back") }
                Column(Modifier.weight(1f)) {
                    Text("Track a repository", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold)
                    // The subtitle joins the source and the query with a middle dot, for example
                    // "GitHub · notes".
                    Text("$source · $query", style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary)
                }
                IconButton(onClick = onClose) { Icon(Icons.Rounded.Close, "Close") }
            }
        }
        when {
            // The spinner replaces only the empty message. Results already in the list are still
            // drawn under it while loading.
            loading -> item { CircularProgressIndicator(Modifier.padding(16.dp)) }
            results.isEmpty() -> item { Text("No repositories found", Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium) }
        }
        // Keyed by repository id, so each id in results must be unique for the lazy list.
        items(results, key = { it.id }) { repo ->
            Row(Modifier.fillMaxWidth().clickable { onSelect(repo) }.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(repo.name, style = MaterialTheme.typography.titleMedium)
                    Text(repo.full_name, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    // A missing or blank description adds no line. A long one is cut to two lines.
                    if (!repo.description.isNullOrBlank()) Text(repo.description, style = MaterialTheme.typography.bodySmall, maxLines = 2)
                }
                // Track is a separate button inside the row, so tapping it calls onTrack rather
                // than the row's onSelect.
                TextButton(onClick = { onTrack(repo) }) { Text("Track") }
            }
        }
    }
}

/**
 * The track-app page (route TRACK_APP), for code in compiled form: the app's repository name and
 * the source to look for it on ([trackSources]); Search hands both to [onTrack] (name, source).
 * [onBack] leaves the page.
 */
fun TrackAppScreen(
    onTrack: (String, String) -> Unit,
    onBack: () -> Unit,
    composer: Composer,
    changed: Int,
) = composer.composeWith {
    // The typed name and the chosen source live only here; they reach the caller only when Search
    // is tapped.
    val name = remember { mutableStateOf("") }
    // trackSources holds (channel, label) pairs, and the chosen source is stored as the label. An
    // empty trackSources would throw here.
    val source = remember { mutableStateOf(trackSources.first().second) }
    val focus = remember { FocusRequester() }
    // Runs once when the page enters composition, with the name as it is at that moment and the
    // focus requester of the text field.
    LaunchedEffect(Unit) { enterRepoSheetFocus(name.value, focus) }
    Column(Modifier.fillMaxSize().padding(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, "Back") }
            Text("Track an app", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold)
        }
        OutlinedTextField(
            name.value, { name.value = it }, Modifier.fillMaxWidth().padding(8.dp).focusRequester(focus),
            label = { Text("Repository name or owner/name") }, singleLine = true,
        )
        Row(Modifier.padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // A chip is selected by comparing labels. Its click lambda maps a channel back to its
            // label through the first pair whose first value matches.
            trackSources.forEach { (channel, label) ->
                FilterChip(
                    selected = source.value == label,
                    onClick = SourceSelectAction({ source.value = trackSources.first { s -> s.first == it }.second }, channel),
                    label = { Text(label) },
                )
            }
        }
        // The button is disabled while the name is blank or only spaces, so the trimmed name
        // passed on is never empty. The source passed on is the label, not the channel.
        TextButton(onClick = { onTrack(name.value.trim(), source.value) }, enabled = name.value.isNotBlank(), modifier = Modifier.padding(8.dp)) {
            Text("Search")
        }
    }
}
