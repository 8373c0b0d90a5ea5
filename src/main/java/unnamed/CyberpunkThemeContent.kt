/*
 * Builds the app's color scheme, typography and shapes from a palette, a skin and the current
 * settings, then provides them around the search screen content. The palette's isDark() picks a
 * dark or light color factory, and the theme setting decides whether the fixed Cyberpunk
 * typography and shapes are used or new ones are derived from the skin and an optional font. All
 * other constructor values are state holders and callbacks that pass unchanged to
 * SearchScreenContent, so this class only shapes the theme and never reads or writes that screen
 * state.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Holds every input the themed screen needs, so one instance can be invoked as a composable; the
 * mutable states and callbacks are passed on by reference, so writes made by the screen are seen
 * by whoever created them.
 */
class CyberpunkThemeContent(
    val palette: ScreenState, val appState: UiState,
    val density: PlaySkin, val fontFamily: FontFamily?,
    val appNavigator: AppViewModel, val onEvent: DrawerStateHolder,
    val contentState: MutableState<Any?>, val dialogState: MutableState<Any?>,
    val scrollState: MutableState<Any?>, val selectionState: MutableState<Any?>,
    val toggleState: MutableState<Any?>, val loadingState: MutableState<Any?>,
    val errorState: MutableState<Any?>, val visibleState: MutableState<Any?>,
    val expandedState: MutableState<Any?>, val enabledKeys: Set<Any?>,
    val scope: CoroutineScope, val pendingState: MutableState<Any?>,
    val isTablet: Boolean, val animationSpec: TabList,
    val isCompact: Boolean, val colorAnimation: TabList,
    val onClick: ChipColors, val onSelect: (Any?) -> Unit,
    val context: Context, val titleState: MutableState<Any?>,
    val subtitleState: MutableState<Any?>, val iconState: MutableState<Any?>,
    val onDismiss: ChipColors, val seenItems: HashSet<Any?>,
    val onResult: (Any?) -> Unit, val items: List<Any?>,
    val onRefresh: ChipColors, val countState: MutableState<Any?>,
    val offsetState: MutableState<Any?>
) {
    /**
     * Recomputes colors, typography and shapes on each composition, then emits the provider with
     * the screen as its content.
     */
    @Composable
    operator fun invoke() {
        val c = palette
        val d = density

        // Both branches pass identical arguments, so a palette change reaches dark and light
        // alike; only the factory differs.
        val colors = if (c.isDark()) {
            Colors.create(
                background = c.background(), surfaceContainer = c.surface(), onSurface = c.onSurface(),
                primary = c.primary(), secondary = c.secondary(), tertiary = c.tertiary(),
                text = c.accent(), onSurfaceVariant = c.text(), glow = c.glow(),
                glowLight = c.text(), textPrimary = c.edge(), border = c.hint(),
                background2 = c.muted(), cardGlow = c.glowDim(), divider = c.border()
            )
        } else {
            Colors.createLight(
                background = c.background(), surfaceContainer = c.surface(), onSurface = c.onSurface(),
                primary = c.primary(), secondary = c.secondary(), tertiary = c.tertiary(),
                text = c.accent(), onSurfaceVariant = c.text(), glow = c.glow(),
                glowLight = c.text(), textPrimary = c.edge(), border = c.hint(),
                background2 = c.muted(), cardGlow = c.glowDim(), divider = c.border()
            )
        }

        // Declared without values and assigned exactly once in each branch below, which Kotlin
        // checks before they are used.
        val typography: Typography
        val shapes: Shapes

        // Exact, case-sensitive match: only the string Cyberpunk keeps the current typography as
        // is with the fixed Cyberpunk shapes, ignoring the skin and fontFamily; any other value
        // derives both from the skin.
        if (appState.settings.theme == "Cyberpunk") {
            // The cast requires the composition local to hold a MaterialThemeValues at this point;
            // any other type throws ClassCastException during composition.
            typography = (AppColors.LocalThemeValues.current as MaterialThemeValues).typography
            shapes = CyberpunkTheme.cyberpunkShapes
        } else {
            val skin = d
            val baseTypography = (AppColors.LocalThemeValues.current as MaterialThemeValues).typography
            // A non-null fontFamily argument wins over the skin's font; with null, every restyled
            // text role uses the skin's fontFamily.
            val effectiveFont = fontFamily ?: skin.fontFamily
            val standardWeight = skin.weight
            // Display, headline and title roles get the skin's weight, body and label roles are
            // forced to FontWeight.Normal, and the fifteen emphasized roles are copied from the
            // base without mergeTextStyle, so the skin does not change them.
            typography = Typography(
                displayLarge = baseTypography.displayLarge.mergeTextStyle(skin, effectiveFont, standardWeight),
                displayMedium = baseTypography.displayMedium.mergeTextStyle(skin, effectiveFont, standardWeight),
                displaySmall = baseTypography.displaySmall.mergeTextStyle(skin, effectiveFont, standardWeight),
                headlineLarge = baseTypography.headlineLarge.mergeTextStyle(skin, effectiveFont, standardWeight),
                headlineMedium = baseTypography.headlineMedium.mergeTextStyle(skin, effectiveFont, standardWeight),
                headlineSmall = baseTypography.headlineSmall.mergeTextStyle(skin, effectiveFont, standardWeight),
                titleLarge = baseTypography.titleLarge.mergeTextStyle(skin, effectiveFont, standardWeight),
                titleMedium = baseTypography.titleMedium.mergeTextStyle(skin, effectiveFont, standardWeight),
                titleSmall = baseTypography.titleSmall.mergeTextStyle(skin, effectiveFont, standardWeight),
                bodyLarge = baseTypography.bodyLarge.mergeTextStyle(skin, effectiveFont, FontWeight.Normal),
                bodyMedium = baseTypography.bodyMedium.mergeTextStyle(skin, effectiveFont, FontWeight.Normal),
                bodySmall = baseTypography.bodySmall.mergeTextStyle(skin, effectiveFont, FontWeight.Normal),
                labelLarge = baseTypography.labelLarge.mergeTextStyle(skin, effectiveFont, FontWeight.Normal),
                labelMedium = baseTypography.labelMedium.mergeTextStyle(skin, effectiveFont, FontWeight.Normal),
                labelSmall = baseTypography.labelSmall.mergeTextStyle(skin, effectiveFont, FontWeight.Normal),
                displayLargeEmphasized = baseTypography.displayLargeEmphasized,
                displayMediumEmphasized = baseTypography.displayMediumEmphasized,
                displaySmallEmphasized = baseTypography.displaySmallEmphasized,
                headlineLargeEmphasized = baseTypography.headlineLargeEmphasized,
                headlineMediumEmphasized = baseTypography.headlineMediumEmphasized,
                headlineSmallEmphasized = baseTypography.headlineSmallEmphasized,
                titleLargeEmphasized = baseTypography.titleLargeEmphasized,
                titleMediumEmphasized = baseTypography.titleMediumEmphasized,
                titleSmallEmphasized = baseTypography.titleSmallEmphasized,
                bodyLargeEmphasized = baseTypography.bodyLargeEmphasized,
                bodyMediumEmphasized = baseTypography.bodyMediumEmphasized,
                bodySmallEmphasized = baseTypography.bodySmallEmphasized,
                labelLargeEmphasized = baseTypography.labelLargeEmphasized,
                labelMediumEmphasized = baseTypography.labelMediumEmphasized,
                labelSmallEmphasized = baseTypography.labelSmallEmphasized
            )

            // Shape sizes step up from the skin's two radii: with corner 8 and cardCorner 16,
            // extraSmall is 4, small 8, medium 12, large 16 and extraLarge 24.
            val skinShapes = d
            shapes = Shapes(
                extraSmall = RoundedCornerShape(skinShapes.corner / 2f),
                small = RoundedCornerShape(skinShapes.corner),
                medium = RoundedCornerShape(skinShapes.corner + 4f),
                large = RoundedCornerShape(skinShapes.cardCorner),
                extraLarge = RoundedCornerShape(skinShapes.cardCorner + 8f)
            )
        }

        // Supplies the computed colors, shapes and typography to the composition and wraps
        // SearchScreenContent as the content lambda, so it composes under them with every state
        // and callback forwarded as received.
        AppColors.provide(
            colors = colors, shapes = shapes, typography = typography,
            content = ComposeRuntime.composableLambda(
                -1185206717, SearchScreenContent(
                    appState = appState, appNavigator = appNavigator, onEvent = onEvent,
                    contentState = contentState, dialogState = dialogState,
                    scrollState = scrollState, selectionState = selectionState,
                    toggleState = toggleState, loadingState = loadingState,
                    errorState = errorState, visibleState = visibleState,
                    expandedState = expandedState, enabledKeys = enabledKeys,
                    scope = scope, pendingState = pendingState, isTablet = isTablet,
                    animationSpec = animationSpec, isCompact = isCompact,
                    colorAnimation = colorAnimation, onClick = onClick,
                    onSelect = onSelect, context = context, titleState = titleState,
                    subtitleState = subtitleState, iconState = iconState,
                    onDismiss = onDismiss, seenItems = seenItems, onResult = onResult,
                    items = items, onRefresh = onRefresh, countState = countState,
                    offsetState = offsetState
                )
            )
        )
    }
}
