/*
 * Resets the hidden-packages preference to an empty set inside the given mutable preferences.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import unnamed.ComposeConverter.HiddenPackagesStore

class ClearSelectionJob {
    suspend fun run(broadcaster: MutablePreferences) {
        broadcaster[HiddenPackagesStore.key] = emptySet<String>()
    }
}
