package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

/**
 * Turns the fetched drawable into a bitmap for the entries of [sizeResolver] and wraps the
 * bitmap again as a new [FetchResult].
 */
suspend fun drawableTransform(
    input: FetchResult,
    options2: ImageRequestOptions2,
    sizeResolver: List<SizeResolver?>,
    mapper: BitmapTransformer,
    options: ImageRequestOptions,
): FetchResult? {
    val drawable = input.drawable
    val bitmap = if (drawable is BitmapDrawable) {
        // Try to re-use the existing bitmap if possible.
        val existing = drawable.bitmap
        // A bitmap without a config is treated as ARGB_8888; an existing bitmap whose config is
        // not in the supported set is decoded again.
        if ((existing.config ?: Bitmap.Config.ARGB_8888) in BitmapConfigs.supported) {
            existing
        } else {
            BitmapDecoder.decode(drawable, options2.config, options2.sizeResolver, options2.scale, options2.allowRgb565)
        }
    } else {
        // Fallback to re-decoding the image if we can't retrieve the bitmap.
        BitmapDecoder.decode(drawable, options2.config, options2.sizeResolver, options2.scale, options2.allowRgb565)
    }

    // Any entry ends the call, either returning null or throwing. So only an empty list reaches
    // the result below.
    for (transformer in sizeResolver) {
        if (transformer != null) {
            TransformSupport.fail()
            return null
        }
        // A missing entry fails like a call on null.
        throw NullPointerException()
    }

    return FetchResult(BitmapDrawable(options.context.resources, bitmap), input.isSampled, input.source, input.key)
}
