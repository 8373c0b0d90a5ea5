package unnamed

import android.content.Context
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache

/** The image loader's configuration: Coil's [ImageLoader]. */
typealias AppConfiguration = ImageLoader

/** Coil's factory under the name the app implements: Coil asks the application for its loader. */
interface ConfigurationProvider : ImageLoaderFactory {
    fun createConfiguration(): AppConfiguration

    override fun newImageLoader(): ImageLoader = createConfiguration()
}

/** Options of the loader that the app sets. */
data class ConfigurationState(val respectCacheHeaders: Boolean = true)

/** Collects the caches and options, then builds the loader with Coil's own builder. */
class ConfigurationBuilder(private val context: Context) {
    var memoryCache: Lazy<MemoryCache?>? = null
    var diskCache: Lazy<DiskCache?>? = null
    var state = ConfigurationState()

    fun build(): AppConfiguration {
        // Images load through the app's shared client, so they follow its routing too.
        val builder = ImageLoader.Builder(context).respectCacheHeaders(state.respectCacheHeaders)
            .okHttpClient { ApiClient.client() }
        memoryCache?.let { cache -> builder.memoryCache { cache.value } }
        diskCache?.let { cache -> builder.diskCache { cache.value } }
        return builder.build()
    }
}
