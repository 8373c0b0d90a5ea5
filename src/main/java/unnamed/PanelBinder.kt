package unnamed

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
