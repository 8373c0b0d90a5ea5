package unnamed

import android.os.Build
import com.google.gson.Gson
import java.io.InputStream
import java.io.InputStreamReader
import java.util.jar.JarInputStream
import kotlin.text.Charsets

class PluginRepository(
    private val service: HttpDownloader,
    private val url: String,
    private val source: Clock
) {
    private val arch = Build.SUPPORTED_ABIS.toSet()
    private val api = Build.VERSION.SDK_INT

    /**
     * An APK listing no ABIs fits any device. Otherwise at least one listed ABI must be supported.
     */
    fun isCompatible(update: AppUpdate) = update.apk.abis.isEmpty() || update.apk.abis.intersect(arch).isNotEmpty()

    /**
     * Only the "index-v1.json" entry is parsed. It is read to its end, which checks it against the
     * archive's signature and gives its signers; an unsigned entry throws. Gson reads the entry's
     * bytes, and an empty CatalogIndex is returned if the entry is missing.
     */
    fun readIndex(stream: InputStream): CatalogIndex {
        val jar = JarInputStream(stream)
        var e = jar.nextJarEntry
        while (e != null) {
            if (e.name == "index-v1.json") {
                val json = jar.readBytes()
                if (e.certificates.isNullOrEmpty()) throw SecurityException("index-v1.json is not signed")
                return Gson()
                    .fromJson(InputStreamReader(json.inputStream(), Charsets.UTF_8), CatalogIndex::class.java)
            }
            e = jar.nextJarEntry
        }
        return CatalogIndex()
    }
}
