package unnamed

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.dp
import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.HomeSourceChipsRowItem
import com.renvilor.vyxelapps.NullSourceChipKey
import com.renvilor.vyxelapps.R
import com.renvilor.vyxelapps.SourceChipContentType
import com.renvilor.vyxelapps.SourceChipKey

/** Composables the shell's panels call, for code in compiled form. */
object PanelBinder {
    /** material3 HorizontalDivider with its defaults. */
    @JvmStatic
    fun Divider(changed: Int, composer: Composer) = composer.composeWith { HorizontalDivider() }

    /**
     * The HOME tab, as the tab host calls it: the home list (HomeScreenContent) over state, its
     * sections being the state's home sections, scrolled by listState. installedIds are the
     * installed apps' package names; onOpenProfile and onSearch run from its top bar, onAppClick
     * opens an app, onAppSelected runs on a long press, onSeeAll after a "see all" list was put in
     * the state. The other arguments are the tab host's that the list does not use.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun HomeScreen(
        state: UiState,
        viewModel: AppViewModel,
        onOpenProfile: () -> Unit,
        installedIds: Set<*>,
        listState: LazyListState,
        onAppClick: (Any?) -> Unit,
        onClose: () -> Unit,
        onSearch: () -> Unit,
        onBarShown: (Any?) -> Unit,
        onOpenModules: () -> Unit,
        onOpenDrawer: () -> Unit,
        onSeeAll: () -> Unit,
        onSeeAllMore: () -> Unit,
        seen: Set<*>,
        onAppSelected: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
    ) = composer.composeWith {
        val scheme = MaterialTheme.colorScheme
        val colors = remember(scheme) { themeColors(scheme) }
        val strings = remember { NavItem() }
        LazyColumn(Modifier.fillMaxSize(), state = listState) {
            item("source_chips") {
                LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(SOURCE_CHIPS.size, SourceChipKey({ it.hashCode() }, SOURCE_CHIPS), SourceChipContentType(NullSourceChipKey, SOURCE_CHIPS)) {
                        HomeSourceChipsRowItem(SOURCE_CHIPS, state.selectedSource, state.settings.themeMode == ThemeOption.GLASS.id, colors) {
                            viewModel.uiState = viewModel.uiState.copy(selectedSource = it)
                        }(this, it)
                    }
                }
            }
            state.announcement?.let { item("announcement") { AnnouncementCard(it, viewModel::dismissAnnouncement) } }
            HomeScreenContent(
                state, state.homeSections, strings, onSearch, onOpenProfile, viewModel, installedIds,
                onAppClick, onAppSelected, onSeeAll, colors,
            ).invoke(this)
        }
    }

    /** The home's source chips: all sources, then each source whose apps the home list shows alone. */
    private val SOURCE_CHIPS = listOf<DistributionChannel?>(null, DistributionChannel.FDROID, DistributionChannel.IZZY,
        DistributionChannel.GITLAB, DistributionChannel.CODEBERG, DistributionChannel.FLATHUB, DistributionChannel.WINGET,
    ).map { Triple(it, it?.label ?: "All", R.drawable.ic_filter_logo) }

    /** The home list's error: the message and a retry button. */
    @JvmStatic
    fun showError(error: String?, onRetry: () -> Unit, composer: Composer, changed: Int) = composer.composeWith {
        Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(error.orEmpty(), color = MaterialTheme.colorScheme.error)
            Button(onClick = onRetry, Modifier.padding(top = 12.dp)) { Text("Retry") }
        }
    }

    /**
     * The announcement atop the home list, laid out as the code's DismissAnnouncementContent lays it
     * (a rounded card, a round close button at its top end that runs [onDismiss]); its action opens
     * the link with ACTION_VIEW, then dismisses it, as MultiActionCallable's announcement action does.
     */
    @Composable
    private fun AnnouncementCard(announcement: Announcement, onDismiss: () -> Unit) {
        val context = LocalContext.current
        Box(Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
            Surface(Modifier.fillMaxWidth(), RoundedCornerShape(24.dp), MaterialTheme.colorScheme.surfaceVariant, shadowElevation = 6.dp) {
                Column(Modifier.padding(20.dp, 16.dp, 48.dp, 12.dp)) {
                    Text(announcement.title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                    Text(announcement.message, style = MaterialTheme.typography.bodyMedium)
                    if (announcement.actionUrl.isNotBlank()) TextButton(onClick = {
                        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(announcement.actionUrl))) }
                        onDismiss()
                    }) { Text(announcement.actionLabel.ifBlank { announcement.actionUrl }) }
                }
            }
            Box(Modifier.align(Alignment.TopEnd).padding(10.dp).size(32.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.45f))
                .clickable(onClick = onDismiss), Alignment.Center) {
                Icon(Icons.Rounded.Close, "Dismiss announcement", Modifier.size(18.dp), Color.White)
            }
        }
    }

    /** The app's theme colours (ScreenState) read off the material colour scheme. */
    private fun themeColors(c: ColorScheme) = ScreenState(
        bgPrimary = c.background,
        bgSurface = c.surface,
        bgSurfaceAlt = c.surfaceVariant,
        bgSurfaceHigh = c.surfaceContainerHigh,
        textPrimary = c.onSurface,
        textSecondary = c.onSurfaceVariant,
        accent = c.primary,
        accentAlt = c.secondary,
        accentContainer = c.primaryContainer,
        onAccentContainer = c.onPrimaryContainer,
        accentTertiary = c.tertiary,
        accentTertiaryContainer = c.tertiaryContainer,
        border = c.outline,
        borderVariant = c.outlineVariant,
        dockBg = c.surfaceContainer,
        dockForeground = c.onSurface,
        isDark = c.background.luminance() < 0.5f,
    )
}
