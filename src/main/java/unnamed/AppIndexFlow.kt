/*
 * Downloads and parses the repository's index-v1.jar, then keeps one package per given app that
 * the repository reports an update for, provided it is compatible and trusted. The survivors are
 * converted to CatalogApp and emitted as a single list.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<CatalogApp>>.emitAppIndex(repo: PluginRepository, apps: List<InstalledApp>) {
    val downloader = repo.getService()
    val indexUrl = StringConcat.join(repo.getUrl(), "index-v1.jar")

    // use closes the response once readIndex returns or throws, so parsing must finish inside this
    // block.
    val index = downloader.download(indexUrl).use { response ->
        repo.readIndex(response.byteStream())
    }

    val packageNames = apps.mapTo(ArrayList()) { it.packageName() }
    // Only index entries for the given apps
    val filtered = index.getEntries().asSequence()
        .filter { ed -> ed.packageName() in packageNames }
        .filter { ed -> repo.hasUpdate(ed, apps) }
        .mapNotNull { ed -> index.latestPackage(ed) }
        .filter { pkg -> repo.isCompatible(pkg) }
        .filter { pkg -> repo.isTrusted(pkg) }
        .map { pkg -> repo.toCatalogApp(pkg, apps) }
        .toList()

    // Emits exactly once; the list may be empty.
    emit(filtered)
}
