/*
 * Fetches a body using the view model's context, then parses and maps its items; a null body or
 * any exception yields an empty list.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel

internal class ItemListLoader {
    suspend fun loadItemList(viewModel: AppViewModel): List<GitHubRepo> = try {
        val body = AppUpdateFetcher.fetchBody(AppViewModel.appContext(viewModel))
        body?.let(ZealotMapper::parseItems)?.map(ZealotMapper::buildAppInfo) ?: emptyList()
    } catch (e: Exception) {
        emptyList()
    }
}
