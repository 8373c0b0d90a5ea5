/*
 * Adds or removes one package name in the stored hidden-packages set, inside a preferences edit
 * that the caller passes in.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import unnamed.ComposeConverter.HiddenPackagesStore

internal suspend fun updateHiddenPackage(broadcaster: MutablePreferences, hidden: Boolean, packageName: String) {
    val hiddenPackagesStore = HiddenPackagesStore.key
    // The stored set is copied into a new mutable set, or an empty one is used when nothing is
    // stored; adding a name twice or removing an absent name leaves it unchanged.
    val set = (broadcaster.get(hiddenPackagesStore) as Set<String>?)?.toMutableSet() 
        ?: mutableSetOf()
    if (hidden) {
        set.add(packageName)
    } else {
        set.remove(packageName)
    }
    broadcaster[hiddenPackagesStore] = set
}
