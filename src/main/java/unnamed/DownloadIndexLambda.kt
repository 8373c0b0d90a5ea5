package unnamed

import java.util.zip.ZipInputStream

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
        ZipInputStream(body.byteStream()).use { zin ->
            var entry = zin.nextEntry
            // Only index-v1.json is read and other entries are skipped; an archive without it ends
            // in error.
            while (entry != null) {
                if (entry.name == "index-v1.json") {
                    progress()?.invoke(0.30f, "Reading catalog")
                    return readCatalog(zin)
                }
                zin.closeEntry()
                entry = zin.nextEntry
            }
        }
        error("index-v1.json missing from ${source().name} index")
    }
}
