package unnamed

import java.io.IOException

/** A response outside 2xx (or one without a body) from [url]. */
class HttpStatusException(val code: Int, val url: String) : IOException("HTTP $code from $url")
