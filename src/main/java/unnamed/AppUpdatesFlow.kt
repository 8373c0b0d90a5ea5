/*
 * Builds one update-check flow for each known app that is also installed, merges these flows and
 * pushes the flattened release list to the caller's collector. The app list is the default sources
 * plus extraApps, and apps with no installed package of the same id are skipped. Each check is
 * wrapped with error handling and a start emission so that one failing app does not end the merged
 * flow. combineTransform hands the latest list from every flow to FlattenListsFlow, which emits
 * the joined result.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class AppUpdatesFlow(
    private val extraApps: List<AppInfo>,
    private val apps: List<InstalledApp>,
    private val holder: ServiceHolder
) {
    suspend operator fun invoke(collector: FlowCollector<List<Release>>) {

        val flows = mutableListOf<Flow<List<Release>>>().apply {

            DefaultSources.defaultApps().plus(extraApps).forEach { app ->

                // Finds the installed app whose package name matches the app id
                val matchingLocal = apps.firstOrNull { it.packageName() == app.appId() } ?: return@forEach

                add(
                    flow(
                        UpdateCheckFlow(
                            holder = holder,
                            apiKey = app.apiKey(),
                            remoteUrl = app.remoteUrl(),
                            localVersion = matchingLocal.versionName(), // version of the installed app
                            installedApps = apps,
                            app_id = app.appId(),
                            copyFrom = app.versionPattern()
                        )
                    )
                        .catch(ReleasesErrorHandler(app.appId()))
                        .onStart(StartEmitter())
                        .catch(EmptyListEmitter())
                )
            }
        }

        // combine over zero flows would emit nothing, so when no app matched, the collector gets
        // one empty list directly.
        if (flows.isNotEmpty())
            // combine waits until every flow has emitted once, then re-flattens the latest lists
            // on each later emission.
            combineTransform<List<Release>, Unit>(*flows.toList().toTypedArray()) { lists ->
                FlattenListsFlow(collector)(this, lists)
            }.collect()
        else
            collector.emit(listOf())
    }
}
