/*
 * Models one download's lifecycle as a closed set of states, each non-idle state tagged with its
 * version code.
 */
package unnamed

sealed class DownloadState {
    object Idle : DownloadState()

    data class Downloading(
        val versionCode: Long,
        val bytesDone: Long,
        val totalBytes: Long
    ) : DownloadState() {

        /**
         * Clamps bytesDone into 0..totalBytes to keep 0–100, so 150 of 100 gives 100 and a total
         * of zero or less gives 0.
         */
        val progressPercent: Int
            get() =
                if (totalBytes <= 0) 0
                else ((bytesDone.coerceIn(0, totalBytes) * 100) / totalBytes).toInt()
    }

    data class Downloaded(
        val versionCode: Long,
        val filePath: String,
        val sizeBytes: Long
    ) : DownloadState()

    data class Failed(
        val versionCode: Long,
        val reason: String
    ) : DownloadState()
}
