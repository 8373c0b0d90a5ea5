/*
 * Runs a transform on the currently stored value in the given coroutine context and writes the
 * result back only when it differs from what was loaded. Afterwards the loaded value's hash is
 * checked again, and a mismatch aborts through ErrorReporter before anything is saved.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class DataStoreUpdater(
    private val store: CounterOwner,
    private val context: CoroutineContext,
    private val transform: Function2<Any?, Any?, Any?>
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun update(): Any? {
        val data = CounterOwner.load(store, true)
        val newData = withContext(
            context,
            SlotJobLauncher(transform, data, null, 13) as suspend CoroutineScope.() -> Any?
        )
        // The stored hash detects in-place mutation of the previous value by the transform
        if (data.value.hashCode() != data.hash) {
            ErrorReporter.fail("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
            return null
        }
        // An equal result skips the write, but newData is still returned.
        if (data.value != newData) {
            store.save(newData, true)
        }
        return newData
    }
}
