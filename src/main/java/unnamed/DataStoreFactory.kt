/*
 * Supplies a value on demand, chosen by mode. Mode 0 returns the coordinator of the FileDataStore
 * held in holder.j. Any other mode resolves the produced file, claims its path in
 * DataStoreRegistry and builds a new FileDataStore for it.
 */
package unnamed

import java.io.File

class DataStoreFactory(
    val holder: zs0,
    val mode: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (mode) {
            0 -> (holder.j.value as FileDataStore).coordinator
            else -> {
                val placed = holder.a
                val invokeRef = placed.produceFile.invoke() as File
                // The canonical form makes different spellings of a path, or links to one file,
                // give the same registry key.
                val file = invokeRef.canonicalFile

                // Only one store may be active per file at a time
                synchronized(DataStoreRegistry.lock) {
                    val key = file.absolutePath
                    val set = DataStoreRegistry.active
                    check(!set.contains(key)) {
                        "There are multiple DataStores active for the same file: $key. You should either " +
                        "maintain your DataStore as a singleton or confirm that there is no two DataStore's " +
                        "active on the same file (by confirming that the scope is cancelled)."
                    }
                    // The path is claimed before the store is constructed, so a second claim for
                    // the same path throws IllegalStateException from check.
                    set.add(key)
                }

                val coordinator = FileDataStore(
                    file,
                    placed.coordinatorFactory.invoke(file),
                    OpenHelper(4, file),
                )
                coordinator
            }
        }
    }
}
