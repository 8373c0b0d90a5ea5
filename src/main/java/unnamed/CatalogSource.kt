package unnamed

import com.google.gson.Gson
import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import java.util.concurrent.CancellationException

/**
 * An F-Droid-format repository at [baseUrl] (index at `<baseUrl>/index-v1.jar`, read by
 * [downloadIndex]); its list is kept as JSON in [directory]. [progress] hears (fraction, step).
 */
class CatalogSource(
    private val source: DistributionChannel,
    val baseUrl: String,
    private val directory: File,
    private val progress: ((Float, String) -> Unit)? = null,
) {
    fun source(): DistributionChannel = source

    fun progress(): ((Float, String) -> Unit)? = progress

    fun directory(): File = directory

    fun itemsFile(): File = File(directory, "items.json")

    /** Every app of the repository's index ([downloadIndex]). */
    suspend fun fetchAll(): List<AppItem> =
        withContext(Dispatchers.IO) { downloadIndex().filterIsInstance<AppItem>() }

    /** The apps of index-v1.json read from [stream] (left open); entries without a package are skipped. */
    fun readCatalog(stream: InputStream): List<AppItem> {
        val index = Gson().fromJson(InputStreamReader(stream, Charsets.UTF_8), CatalogIndex::class.java)
            ?: return emptyList()
        return index.apps.mapNotNull { app ->
            val pkg = app.packageName?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            AppItem(
                id = "${source.name}:$pkg",
                source = source,
                name = app.name?.takeIf { it.isNotBlank() } ?: pkg,
                tagline = app.summary,
                description = app.description,
                packageName = pkg,
                developer = app.authorName,
                updatedAt = app.lastUpdated,
                versionName = app.suggestedVersionName,
                tracks = app.categories.orEmpty(),
                iconUrl = app.icon?.takeIf { it.isNotBlank() }?.let { joinPath(baseUrl, "/icons/$it") },
            )
        }
    }
}

/** The F-Droid-format catalogue the search reads: F-Droid's own repository. */
fun AppViewModel.catalogOf(): CatalogSource? =
    CatalogSource(DistributionChannel.FDROID, "https://f-droid.org/repo", File(appContext.filesDir, "catalogs/fdroid"))

/**
 * The apps of the custom repositories (Settings → Custom repositories), each read as an
 * F-Droid-format catalogue at its URL; one that cannot be read lists none.
 */
suspend fun AppViewModel.customCatalogApps(): List<AppItem> = state.customRepos.flatMap { repo ->
    try {
        CatalogSource(DistributionChannel.FDROID, repo.url, File(appContext.filesDir, "catalogs/${repo.id}")).fetchAll()
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        emptyList()
    }
}

/** [base] and [path] joined with exactly one slash between them. */
internal fun joinPath(base: String, path: String): String = base.trimEnd('/') + "/" + path.trimStart('/')
