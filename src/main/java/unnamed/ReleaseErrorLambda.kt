/*
 * On a failed release fetch, emits an empty list to the collector first, then logs the error
 * tagged with str.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

suspend fun releaseError(
    flowCollector: FlowCollector<List<Any?>>,
    error: Throwable,
    str: String,
) {
    val emptyList = emptyList<String>()
    flowCollector.emit(emptyList)
    Log.e(
        "GitLabScanRepository",
        "Error fetching releases for $str.",
        error,
    )
}
