/*
 * Holds a set of image-request defaults: main, IO, decode and disk dispatchers, a memory policy, a
 * precision mode, a bitmap config, hardware and reduced-config flags, three factories and three
 * cache policies. No property can be reassigned. equals compares all fifteen properties, and
 * hashCode folds in all fifteen.
 */
package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

class ImageRequestDefaults {
    /**
     * All three factories are fixed at null, and hashCode still works on them because Kotlin's
     * nullable hashCode returns 0 for null.
     */
    val placeholderFactory: Any? = null
    val errorFactory: Any? = null
    val fallbackFactory: Any? = null
    /**
     * Main.immediate runs resumed work at once when the caller is already on the main thread,
     * instead of posting it again.
     */
    val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main.immediate
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    val decodeDispatcher: CoroutineDispatcher = Dispatchers.IO
    val diskDispatcher: CoroutineDispatcher = Dispatchers.IO
    val memoryPolicy: MemoryPolicy = DefaultMemoryPolicy.instance
    val precisionMode: PrecisionMode = PrecisionMode.AUTOMATIC
    val bitmapConfig: Bitmap.Config = Closeables.defaultBitmapConfig
    val allowHardware = true
    val allowReducedConfig = false
    val memoryCachePolicy: CachePolicy = CachePolicy.ENABLED
    /**
     * This copies the memory cache policy, and the network policy below copies this one, so all
     * three are ENABLED. The chain relies on declaration order, since property initializers run
     * top to bottom.
     */
    val diskCachePolicy: CachePolicy = memoryCachePolicy
    val networkCachePolicy: CachePolicy = diskCachePolicy

    override fun equals(other: Any?) = this === other
            || (other is ImageRequestDefaults
            && mainDispatcher == other.mainDispatcher
            && ioDispatcher == other.ioDispatcher
            && decodeDispatcher == other.decodeDispatcher
            && diskDispatcher == other.diskDispatcher
            && memoryPolicy == other.memoryPolicy
            && precisionMode == other.precisionMode
            && bitmapConfig == other.bitmapConfig
            && allowHardware == other.allowHardware
            && allowReducedConfig == other.allowReducedConfig
            && placeholderFactory == other.placeholderFactory
            && errorFactory == other.errorFactory
            && fallbackFactory == other.fallbackFactory
            && memoryCachePolicy == other.memoryCachePolicy
            && diskCachePolicy == other.diskCachePolicy
            && networkCachePolicy == other.networkCachePolicy
            )

    /**
     * Each step multiplies the running value by 31 and adds the next property's hash, in the same
     * order that equals checks them.
     */
    override fun hashCode(): Int {
        var result = mainDispatcher.hashCode()
        result = 31 * result + ioDispatcher.hashCode()
        result = 31 * result + decodeDispatcher.hashCode()
        result = 31 * result + diskDispatcher.hashCode()
        // The memory policy adds the hash of its class, not of the instance itself.
        result = 31 * result + memoryPolicy.javaClass.hashCode()
        result = 31 * result + precisionMode.hashCode()
        result = 31 * result + bitmapConfig.hashCode()
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + allowReducedConfig.hashCode()
        result = 31 * result + placeholderFactory.hashCode()
        result = 31 * result + errorFactory.hashCode()
        result = 31 * result + fallbackFactory.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        return result
    }
}
