package unnamed

/** How a download response is to be written into the partial file ([RangeResolver]). */
sealed class WriteResult {
    /** Write the body from [startOffset]: the end of the partial file, or 0 for a full response. */
    data class Written(val startOffset: Long) : WriteResult()
    /** The server has nothing past the partial file. */
    data object Done : WriteResult()
    data class Failed(val reason: String) : WriteResult()
}
