/*
 * Lazily parses the response's Content-Type header into a MediaType, giving null when the header
 * is absent or unparseable.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

internal class ContentTypeLookup(val response: ResponseWrapper) : () -> MediaType? {
    override fun invoke(): MediaType? {
        val contentTypeValue = this.response.headers["Content-Type"]
        return contentTypeValue?.toMediaTypeOrNull()
    }
}
