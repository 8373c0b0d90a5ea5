package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The settings the code keeps in its Preferences DataStore (files/datastore/vyxel_settings.preferences_pb,
 * [AppPathProvider]): [settings] is what is stored, mapped by [SettingsMappingCollector]; the hidden
 * packages change through [setHidden] ([updateHiddenPackage]) and [clearHidden] ([ClearSelectionJob]).
 * Every instance for one file shares that file's one DataStore.
 */
class ComposeConverter(context: Context) {
    private val context: Context = context.applicationContext

    private val dataStore: DataStore<Preferences> = AppPathProvider(context).let { file ->
        stores.computeIfAbsent(file()!!.canonicalPath) { PreferenceDataStoreFactory.create { file()!! } }
    }

    val settings: Flow<Settings3> = flow { dataStore.data.collect(SettingsMappingCollector(this, this@ComposeConverter)) }

    suspend fun setHidden(pkg: String, hidden: Boolean) {
        dataStore.edit { updateHiddenPackage(it, hidden, pkg) }
    }

    suspend fun clearHidden() {
        dataStore.edit { ClearSelectionJob().run(it) }
    }

    /** The keys of the stored settings. */
    object HiddenPackagesStore {
        /** The hidden packages: a set of package names. */
        val key = stringSetPreferencesKey("hidden_packages")

        fun themeModeKey() = stringPreferencesKey("theme_mode")
        fun paletteKey() = stringPreferencesKey("palette")
        fun contrastKey() = booleanPreferencesKey("contrast")
        fun speedPresetKey() = stringPreferencesKey("speed_preset")
        fun sourcesKey() = stringSetPreferencesKey("sources")
        fun localeKey() = stringPreferencesKey("locale")
        fun showLauncherBordersKey() = booleanPreferencesKey("show_launcher_borders")
        /** The mapping's name for the hidden packages (Settings' hiddenPackages stands in this place). */
        fun archivedPackagesKey() = key
        fun sortOrderKey() = stringPreferencesKey("sort_order")
        fun crashReportingKey() = booleanPreferencesKey("crash_reporting")
        fun debugTraceKey() = booleanPreferencesKey("debug_trace")
        fun elevationMethodKey() = stringPreferencesKey("elevation_method")
    }

    companion object {
        /** DataStore allows one active instance per file: one for each file, kept for the process. */
        private val stores = ConcurrentHashMap<String, DataStore<Preferences>>()

        @JvmStatic
        fun contextOf(converter: ComposeConverter): Context = converter.context
    }
}
