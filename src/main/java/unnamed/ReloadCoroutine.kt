package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.conflate

// Three coroutine bodies of DataStore, chosen by variant:
// 0 refreshes, 1 waits until the store is ready and then collects its conflated changes,
// anything else prepares and syncs unless a run is already in progress.
class ReloadCoroutine(private val store: DataStore, private val variant: Int) {

    suspend fun run(): Any? {
        when (variant) {
            0 -> {
                store.refresh()
                return Unit
            }
            1 -> {
                (store.ready.value as CompletableDeferred<*>).await()
                store.source().changes.conflate().collect(StoreCollector(2, store))
                return Unit
            }
            else -> {
                val state = store.state
                // A run already in progress is returned as is, so a second sync never starts
                // alongside it.
                if (state.current() is InProgress) {
                    return state.current()
                }
                // If prepare fails, sync is skipped and the failure comes back as ErrorResult with
                // code -1 instead of being thrown.
                try {
                    store.prepare()
                } catch (e: Throwable) {
                    if (e is CancellationException) throw e
                    return ErrorResult(-1, e)
                }
                return store.sync(false)
            }
        }
    }
}
