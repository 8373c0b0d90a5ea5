/*
 * Serializes the items as a JSON list into the catalog's items file.
 */
package unnamed

import kotlinx.serialization.builtins.ListSerializer

class SaveItemsLambda(val catalog: CatalogSource, val items: List<AppItem>) {
    /**
     * Exceptions from encoding or writing come back as a failed Result instead of propagating.
     */
    suspend fun run(): Result<Unit> = runCatching {
        catalog.directory().mkdirs()
        val file = catalog.itemsFile()
        file.writeText(HttpFetcher.json().encodeToString(ListSerializer(AppItem.serializer()), items))
    }
}
