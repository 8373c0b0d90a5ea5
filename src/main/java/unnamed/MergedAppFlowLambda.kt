/*
 * Builds one update flow per catalog item whose package is installed, each with its own error
 * handler, and combines them into lists emitted to this collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

suspend fun FlowCollector<List<Any>>.mergedAppFlow(
    apps: List<InstalledApp>,
    updateRepository: UpdateRepository
) {
    val catalogItems = UpdateItemSource.items()
    val flows = catalogItems.mapNotNull { catalog ->
        val installed = apps.firstOrNull { it.packageName() == catalog.packageName() } ?: return@mapNotNull null
        flow(
            AppUpdateFlowLambda(
                updateRepository,
                catalog.displayName(),
                catalog.latestVersion(),
                apps,
                catalog.packageName(),
                installed.versionName(),
                null
            )
        ).catch(ReleaseErrorLambda(catalog.packageName(), null))
    }
    // When no catalog item matches an installed app, one empty list is still emitted.
    if (flows.isEmpty()) {
        emit(emptyList())
    } else {
        CombinedFlow(flows.toTypedArray(), this).collect()
    }
}
