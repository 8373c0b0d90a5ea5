package unnamed

import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/** Emits an empty list when looking for updates fails, then logs the error. */
fun <T> Flow<List<T>>.emptyUpdatesOnError(): Flow<List<T>> = catch { e ->
    emit(emptyList())
    // catch sees only upstream failures; collectors receive the empty list before logging.
    Log.e("AptoideScanRepository", "Error looking for updates.", e)
}
