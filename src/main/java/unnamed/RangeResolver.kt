package unnamed

/** Decides where a resumed download's response goes, from its status and Content-Range. */
object RangeResolver {
    /**
     * [existing] bytes are already in the partial file of a file of [size] bytes. A 206 must
     * continue exactly at [existing] and describe a file of [size] bytes; a 200 carries the whole
     * file, which is then written from 0; a 416 means the server has nothing past [existing].
     */
    fun resolve(code: Int, existing: Long, contentRange: String?, contentLength: Long, size: Long): WriteResult = when (code) {
        206 -> {
            // "bytes 1000-4999/5000"
            val spec = contentRange?.trim()?.removePrefix("bytes")?.trim()
            val start = spec?.substringBefore('-')?.toLongOrNull()
            val total = spec?.substringAfterLast('/')?.toLongOrNull()
            when {
                start != existing -> WriteResult.Failed("The server resumed the download at the wrong place.")
                total != null && total != size -> WriteResult.Failed("The server's file is not the size the update announced.")
                contentLength >= 0 && existing + contentLength > size -> WriteResult.Failed("The server sent more data than the update's size.")
                else -> WriteResult.Written(existing)
            }
        }
        200 -> if (contentLength >= 0 && contentLength != size) {
            WriteResult.Failed("The server's file is not the size the update announced.")
        } else {
            WriteResult.Written(0L)
        }
        416 -> WriteResult.Done
        else -> WriteResult.Failed("The server answered HTTP $code.")
    }
}
