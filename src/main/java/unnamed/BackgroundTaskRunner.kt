package unnamed

import android.content.Context
import com.google.gson.Gson
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The metadata client ([MetadataManagerHolder] holds the one instance): reads the tenant's metadata
 * CDN ([rootDir]) and keeps each file it read under a key, in memory for this process and on disk
 * for later starts, so a failed read can fall back to the last copy ([cacheFetch]).
 */
class BackgroundTaskRunner(context: Context, tenantKey: String) {
    private val cacheDir = File(context.cacheDir, "metadata/$tenantKey")
    private val fresh = ConcurrentHashMap<String, String>()
    private val gson = Gson()

    /** The metadata CDN root of the tenant config in force, without a trailing slash. */
    fun rootDir(): String = TenantConfigCache.current.cdnBase.trim().trimEnd('/')

    fun gson(): Gson = gson

    /** True when [key] was read in this process. */
    fun hasCached(key: String): Boolean = fresh.containsKey(key)

    /** The copy of [key] read in this process, else the one kept on disk; null if there is none. */
    fun readCached(key: String): String? =
        fresh[key] ?: cacheFile(key).takeIf { it.isFile }?.let { runCatching { it.readText() }.getOrNull() }

    /** Reads [url] and keeps it under [key]; a failed read throws. */
    fun fetchRemote(url: String, key: String): String {
        val text = ApiClient.fetchText(url)
        fresh[key] = text
        runCatching { cacheFile(key).apply { parentFile?.mkdirs() }.writeText(text) }
        return text
    }

    /** The text of [url] under [key]: this process's copy, else a fresh read, else the disk copy. */
    suspend fun loadText(key: String, url: String): String = cacheFetch(this, url, key).orEmpty()

    /**
     * The entries of the metadata index whose name, summary or id contains [query] (ignoring case;
     * a blank query matches every entry), in page order: every page of [source]'s catalogue
     * ([browseSource]), or of each source catalogue the app reads when [source] is null. A source
     * whose pages cannot be read is left out.
     */
    suspend fun search(query: String, source: String? = null): List<AppEntry> = withContext(Dispatchers.IO) {
        val q = query.trim().lowercase()
        (source?.let { listOf(it) } ?: indexSources).flatMap { slug ->
            try {
                val first = browseSource(slug, 1)
                first.apps + (2..first.pages).flatMap { browseSource(slug, it).apps }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                emptyList()
            }
        }.filter { "${it.name}\n${it.summary}\n${it.id}".lowercase().contains(q) }
    }

    private fun cacheFile(key: String) = File(cacheDir, key.replace(Regex("[^A-Za-z0-9._-]"), "_") + ".json")

    companion object {
        /** The CDN's source catalogues (data/sources/<slug>/) the app reads, as its source lists do. */
        private val indexSources = listOf("gitlab", "codeberg", "fdroid", "izzy", "flathub", "winget")
    }
}
