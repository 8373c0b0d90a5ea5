/*
 * Downloads and parses the index JSON, then stores it and the refresh time on the runner. The log
 * reports 0 apps when the index is null.
 */
package unnamed

import android.util.Log

/**
 * Refreshes the index.
 */
internal class RefreshIndexTask(private val runner: BackgroundTaskRunner) {
    operator fun invoke(): Int {
        val index = runner.parseIndex(runner.download("${runner.baseUrl}/data/index.json", "index"))
        runner.index = index
        runner.lastRefresh = System.currentTimeMillis()
        return Log.d("MetadataClient", "Index refreshed — ${runner.index?.size ?: 0} apps")
    }
}
