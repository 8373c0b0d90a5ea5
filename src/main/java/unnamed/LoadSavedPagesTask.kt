/*
 * Reads JSON through loadFederatedTrust on the IO dispatcher, parses its items and maps each one
 * to app info. Cancellation is rethrown so the caller's scope still cancels. Any other exception,
 * and any null JSON or parse result, yields an empty list.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadSavedPagesTask(private val viewModel: AppViewModel) {

    suspend fun run(): List<GitHubRepo> {
        return try {
            val context = AppViewModel.appContext(viewModel)
            val json = withContext(Dispatchers.IO) { loadFederatedTrust(context) }
            json?.let { ZealotMapper.parseItems(it)?.map { saved -> ZealotMapper.buildAppInfo(saved) } }.orEmpty()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emptyList()
        }
    }
}
