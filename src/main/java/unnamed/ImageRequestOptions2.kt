/*
 * Bundles every setting for one image load as an immutable value: size and scale, bitmap config
 * and colour space, hardware and RGB565 allowances, headers, parameters, and memory, disk and
 * network cache policies.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import okhttp3.Headers

data class ImageRequestOptions2(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val sizeResolver: DimensionSize,
    val scale: Scale,
    val allowRgb565: Boolean,
    val premultipliedAlpha: Boolean,
    val allowHardware: Boolean,
    val memoryCacheKey: String?,
    val headers: Headers,
    val parameters: TagSet,
    val memoryCachePolicy: MemoryCacheSpec,
    val memoryPolicy: CachePolicy,
    val diskPolicy: CachePolicy,
    val networkPolicy: CachePolicy,
)
