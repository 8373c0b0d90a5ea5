package unnamed

import android.content.Context
import com.google.gson.Gson
import java.io.File
import java.util.concurrent.ConcurrentHashMap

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

    private fun cacheFile(key: String) = File(cacheDir, key.replace(Regex("[^A-Za-z0-9._-]"), "_") + ".json")
}
