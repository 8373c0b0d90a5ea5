/*
 * Logs a failed scan with its exception, then emits an empty result list downstream.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<SpecificScanResult>>.scanErrorHandler(e: Throwable) {
    Log.e(
        "ApkPureScanRepository",
        e.message,
        e
    )
    emit(
        listOf()
    )
}
