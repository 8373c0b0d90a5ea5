package unnamed

import android.content.Context
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit

/** The app's shared HTTP client, set up once at start-up by [init]. */
object ApiClient {
    @Volatile
    private var client: OkHttpClient? = null

    @JvmStatic
    fun init(context: Context) {
        if (client != null) return
        client = OkHttpClient.Builder()
            .cache(Cache(File(context.cacheDir, "http"), 20L * 1024 * 1024))
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /** The client set up by [init], or a plain one before it. */
    @JvmStatic
    fun client(): OkHttpClient = client ?: OkHttpClient().also { client = it }
}
