/*
 * Stores screenshots for one repo in the view model: the source files when any are found,
 * otherwise the probed screenshot URLs, or an empty list on failure.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.util.concurrent.TimeUnit

internal suspend fun CoroutineScope.ScreenshotLoadLambda(viewModel: AppViewModel, repo: GitHubRepo) {
    val sourceFiles = viewModel.fetchSourceFiles(repo.sourceCodeUrl)
    if (sourceFiles.isNotEmpty()) {
        viewModel.uiState = viewModel.uiState.copy(screenshots = viewModel.uiState.screenshots + (repo.id to sourceFiles))
        return
    }

    try {
        val client = ApiClient.client().newBuilder().callTimeout(5, TimeUnit.SECONDS).build()
        val baseUrl = "https://f-droid.org/repo/${repo.full_name}/en-US/phoneScreenshots/"
        // Sixteen candidate names in order: 1.png, 1.jpg, through 8.png, 8.jpg.
        val extensions = ((1..8).flatMap { listOf("$it.png", "$it.jpg") })
        // All sixteen probes start before any is awaited, so they run concurrently, and awaiting
        // in list order keeps the first six non-null results in candidate order.
        val urls = extensions.map { ext -> async(Dispatchers.IO) { urlReachabilityCheck(baseUrl, ext, client) } }.map { it.await() }.filterNotNull().take(6)
        viewModel.uiState = viewModel.uiState.copy(screenshots = viewModel.uiState.screenshots + (repo.id to urls))
    } catch (e: CancellationException) {
        // Rethrown so that cancellation is not recorded as an empty screenshot list.
        throw e
    } catch (e: Exception) {
        viewModel.uiState = viewModel.uiState.copy(screenshots = viewModel.uiState.screenshots + (repo.id to emptyList()))
    }
}
