/*
 * Fetches and parses the catalog entry for one package. A null from any step, or any exception,
 * gives null; cancellation still propagates.
 */
package unnamed

import java.util.concurrent.CancellationException

class AppLabelLoader(private val packageName: String)  {

    fun load(): PlayManifest? {
        return try {
            val baseUrl = CatalogClient2.getBaseUrl()
            val document =
                CatalogClient2.buildDownloadUrl(baseUrl, packageName)
                    ?.let { CatalogClient2.fetchBody(CatalogClient2.INSTANCE, it) }
                    ?.let(CatalogClient2::parseAvailability)
            return document

        } catch (throwable: CancellationException) {
            // Cancellation is rethrown here because the general catch below would otherwise turn
            // it into a null result.
            throw throwable

        } catch (e: Exception) {
            null
        }
    }
}
