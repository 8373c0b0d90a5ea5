package unnamed

import android.content.Context
import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit

/** The app's shared HTTP client, set up once at start-up by [init]. */
object ApiClient {
    /**
     * System property naming the local stand-in server (stubs/server.py), e.g.
     * `-Dvyxel.stubServer=http://127.0.0.1:8089`. Unset, every request goes to its real host.
     */
    const val STUB_SERVER = "vyxel.stubServer"

    @Volatile
    private var client: OkHttpClient? = null

    /** Sends each request where [route] says; every client of the app carries it. */
    @JvmField
    val stubRouting = Interceptor { chain ->
        val request = chain.request()
        chain.proceed(request.newBuilder().url(route(request.url)).build())
    }

    @JvmStatic
    fun init(context: Context) {
        if (client != null) return
        client = OkHttpClient.Builder()
            .cache(Cache(File(context.cacheDir, "http"), 20L * 1024 * 1024))
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(stubRouting)
            .build()
    }

    /** The client set up by [init], or a plain one before it. */
    @JvmStatic
    fun client(): OkHttpClient = client ?: OkHttpClient.Builder().addInterceptor(stubRouting).build().also { client = it }

    /**
     * With [STUB_SERVER] set, `https://HOST/PATH?QUERY` becomes `<stub>/HOST/PATH?QUERY`, so one
     * server answers for every host; without it, or for a URL already on that server, [url] itself.
     * The property is read on each request, so a start harness or a test sets it before the call.
     */
    @JvmStatic
    fun route(url: HttpUrl): HttpUrl {
        val stub = System.getProperty(STUB_SERVER)?.trim()?.toHttpUrlOrNull() ?: return url
        if (url.host == stub.host && url.port == stub.port) return url
        return stub.newBuilder()
            .addPathSegment(url.host)
            .addEncodedPathSegments(url.encodedPath.removePrefix("/"))
            .encodedQuery(url.encodedQuery)
            .build()
    }
}
