/*
 * Builds image cache keys from URIs; resource URIs get the uiMode night bits appended, so the same
 * resource gives "-32" in night mode and "-16" in day mode.
 */
package unnamed

import android.content.res.Configuration
import android.net.Uri

class UriCacheKeyGenerator : ValueFormatter {
    override fun formatValue(data: Any, requestOptions: ImageRequestOptions2): String {
        val uri = data as Uri
        return if (uri.scheme == "android.resource") {
            val baseKey = uri.toString()
            val uiMode = requestOptions.context.resources.configuration.uiMode
            "$baseKey-${uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            uri.toString()
        }
    }
}
