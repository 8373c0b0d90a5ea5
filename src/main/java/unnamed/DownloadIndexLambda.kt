package unnamed

import java.util.jar.JarInputStream

internal suspend fun CatalogSource.downloadIndex(): List<Any?> {
    progress()?.invoke(
        0.05f,
        "Contacting ${source().name}",
    )

    val urlStr = joinPath(this.baseUrl, "/index-v1.jar")
    val response = ApiClient.get(urlStr, emptyMap())
    response.use { resp ->
        if (!resp.isSuccessful) throw HttpStatusException(resp.code, this.baseUrl)
        val body = resp.body ?: throw HttpStatusException(resp.code, this.baseUrl)

        progress()?.invoke(0.15f, "Downloading index")
        JarInputStream(body.byteStream()).use { zin ->
            var entry = zin.nextJarEntry
            // Only index-v1.json is read and other entries are skipped; an archive without it ends
            // in error. The entry is read to its end, which checks it against the archive's
            // signature and gives its signers; an unsigned one is refused.
            while (entry != null) {
                if (entry.name == "index-v1.json") {
                    progress()?.invoke(0.30f, "Reading catalog")
                    val json = zin.readBytes()
                    if (entry.certificates.isNullOrEmpty()) throw SecurityException("index-v1.json of ${source().name} is not signed")
                    return readCatalog(json.inputStream())
                }
                zin.closeEntry()
                entry = zin.nextJarEntry
            }
        }
        error("index-v1.json missing from ${source().name} index")
    }
}
