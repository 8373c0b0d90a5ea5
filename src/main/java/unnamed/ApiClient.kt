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
        if (client?.cache != null) return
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

    private val json = kotlinx.serialization.json.Json { ignoreUnknownKeys = true; isLenient = true }

    /** The JSON reader the catalogue clients share; unknown fields are skipped. */
    @JvmStatic
    fun json(): kotlinx.serialization.json.Json = json

    /** A GET of [url] with [headers] through [client]; the caller checks and closes the response. */
    @JvmStatic
    fun get(url: String, headers: Map<String, String> = emptyMap()): okhttp3.Response {
        val request = okhttp3.Request.Builder().url(url)
        headers.forEach { (name, value) -> request.header(name, value) }
        return client().newCall(request.build()).execute()
    }

    /**
     * The body of a GET of [url] as text. A status outside 2xx throws [HttpStatusException] at
     * once; a failed connection is tried again, [attempts] times in all.
     */
    @JvmStatic
    fun fetch(url: String, headers: Map<String, String> = emptyMap(), attempts: Int = 1): String {
        var failure: java.io.IOException? = null
        repeat(attempts.coerceAtLeast(1)) {
            try {
                return get(url, headers).use { resp ->
                    val body = resp.body
                    if (!resp.isSuccessful || body == null) throw HttpStatusException(resp.code, url)
                    body.string()
                }
            } catch (e: HttpStatusException) {
                throw e
            } catch (e: java.io.IOException) {
                failure = e
            }
        }
        throw failure!!
    }

    /** [fetch] with no headers, tried once. */
    @JvmStatic
    fun fetchText(url: String): String = fetch(url)

    /** A GET of bytes [first]..[last] (inclusive) of [url]; the caller checks for 206 and closes. */
    @JvmStatic
    fun fetchRange(first: Long, url: String, last: Long): okhttp3.Response =
        get(url, mapOf("Range" to "bytes=$first-$last"))
}
