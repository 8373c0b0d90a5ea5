/*
 * Turns a release-fetch failure into an empty emission, then logs the error with the package name.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<GitLabRelease>>.handleReleasesError(e: Throwable, packageName: String) {
    emit(emptyList<GitLabRelease>())
    Log.e("GitHubScanRepository", "Error fetching releases for $packageName.", e)
}
