/*
 * Turns a stream of stored preferences into settings objects. Each preference snapshot is read key
 * by key and rebuilt into one Settings3, which is passed to the downstream collector. Missing or
 * unparseable values fall back to fixed defaults, so a fresh store still yields a complete
 * settings value.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import com.renvilor.vyxelapps.crash.CrashReporter
import kotlinx.coroutines.flow.FlowCollector

class SettingsMappingCollector(
    private val collector: FlowCollector<Settings3>,
    private val converter: ComposeConverter,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // Each field reads its own key. Booleans take a default when absent, and enum names fall
        // back when absent or unknown. Unknown source names are dropped one at a time, while an
        // absent sources key yields the default sources.
        collector.emit(
            Settings3(
                themeMode = parseOr(
                    value[ComposeConverter.HiddenPackagesStore.themeModeKey()],
                    ThemeMode.Default,
                ),
                palette = parseOr(
                    value[ComposeConverter.HiddenPackagesStore.paletteKey()],
                    Palette.System,
                ),
                contrast = value[ComposeConverter.HiddenPackagesStore.contrastKey()]
                    ?: false,
                speedPreset = parseOr(
                    value[ComposeConverter.HiddenPackagesStore.speedPresetKey()],
                    SpeedPreset.Balanced,
                ),
                sources = value[ComposeConverter.HiddenPackagesStore.sourcesKey()]
                    ?.mapNotNull { sourceName -> parseOrNull<DistributionChannel>(sourceName) }
                    ?.toSet()
                    ?: DistributionChannel.defaultSources().toSet(),
                locale = value[ComposeConverter.HiddenPackagesStore.localeKey()].orEmpty(),
                showLauncherBorders = value[ComposeConverter.HiddenPackagesStore.showLauncherBordersKey()]
                    ?: true,
                archivedPackages = value[ComposeConverter.HiddenPackagesStore.archivedPackagesKey()]
                    .orEmpty(),
                sortOrder = parseOr(
                    value[ComposeConverter.HiddenPackagesStore.sortOrderKey()],
                    SortOrder.Recent,
                ),
                crashReportingEnabled = value[ComposeConverter.HiddenPackagesStore.crashReportingKey()]
                    ?: run {
                        // Only when the crash-reporting key is absent does this read the
                        // CrashReporter preference through the converter's context, defaulting to
                        // false.
                        val context = ComposeConverter.contextOf(converter)
                        CrashReporter.getPreferences(context)
                            .getBoolean("crash_reporting_enabled", false)
                    },
                debugTraceEnabled = value[ComposeConverter.HiddenPackagesStore.debugTraceKey()] ?: false,
                elevationMethod = value[ComposeConverter.HiddenPackagesStore.elevationMethodKey()]
                    ?.let { stored -> parseOrNull<ElevationMethod>(stored) },
            )
        )
    }

    /**
     * A null value, or a stored name that matches no constant, returns defaultValue instead of
     * throwing.
     */
    private inline fun <reified T : Enum<T>> parseOr(
        value: String?,
        defaultValue: T,
    ): T = value?.let { parseOrNull<T>(it) } ?: defaultValue

    /**
     * enumValueOf throws IllegalArgumentException for unknown names, and runCatching turns that
     * into null.
     */
    private inline fun <reified T : Enum<T>> parseOrNull(name: String): T? =
        runCatching { enumValueOf<T>(name) }.getOrNull()
}
