/*
 * On a fetch failure, emits an empty list to the flow, then logs the error with its throwable.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

public suspend fun <T> FlowCollector<List<T>>.handleReleaseFetchError(e: Throwable) {
    val emptyList = emptyList<T>()
    emit(emptyList)
    Log.e("GitHubScanRepository", "Error fetching releases.", e)
}
