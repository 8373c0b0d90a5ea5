/*
 * Decodes the image behind a content URI at half width and height (inSampleSize 2) into bmp. A
 * thrown exception, a null stream or a failed decode sets bmp to null.
 */
package unnamed

import androidx.compose.runtime.MutableState

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

object UriBitmapLoader {
    fun load(
        context: Context,
        uri: Uri,
        bmp: MutableState<Bitmap?>
    ) {
        val bmpLocal = try {
            context.contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(
                    it, null, BitmapFactory.Options().apply { inSampleSize = 2 }
                )
            }
        } catch (e: Exception) {
            null
        }
        bmp.value = bmpLocal
    }
}
