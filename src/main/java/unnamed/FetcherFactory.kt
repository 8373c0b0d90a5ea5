/*
 * Picks an image fetcher by kind. Kinds 0 and 3 and the default take a Uri and return null unless
 * it passes ConfigArrays.accepts, has the content scheme or has the android.resource scheme. Kinds
 * 1, 2 and 4 wrap a Bitmap, ByteBuffer or Drawable, and kind 5 wraps a File.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer

class FetcherFactory(val kind: Int) : Fetcher {
    override fun fetch(data: Any, options: ImageRequestOptions2): FetchResult? = when(kind) {
        0 -> { val uri = data as Uri; if (ConfigArrays.accepts(uri)) UriFetcher(uri, options, 0) else null }
        1 -> { val bitmap = data as Bitmap; ImageSourceFetcher(bitmap, options, 0) }
        2 -> { val buffer = data as ByteBuffer; ImageSourceFetcher(buffer, options, 1) }
        3 -> { val uri = data as Uri; if (uri.getScheme() == "content") UriFetcher(uri, options, 1) else null }
        4 -> { val drawable = data as Drawable; ImageSourceFetcher(drawable, options, 2) }
        5 -> { val file = data as File; FileFetcher(file) }
        else -> { val uri = data as Uri; if (uri.getScheme() == "android.resource") UriFetcher(uri, options, 2) else null }
    }
}
