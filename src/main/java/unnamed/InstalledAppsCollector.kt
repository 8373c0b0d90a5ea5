/*
 * Handles the result of loading installed apps by fanning the app list out to seven scan flows and
 * merging their output into one downstream collector. On success, each flow is built from a
 * dependency read off the shared source and wrapped with an empty onStart and a logging catch. All
 * the flows are then passed with the collector to CombinedFlow, and emit suspends until that
 * collection completes. On failure, the cause is logged and the collector receives an empty list,
 * so downstream still gets an emission.
 */
package unnamed

import android.util.Log
import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart

class InstalledAppsCollector (
    private val source: ModuleFlowSource,
    private val collector: FlowCollector<List<AppScanResult>>
) : FlowCollector<Result<List<AppScanResult>>>  {
    override suspend fun emit(value: Result<List<AppScanResult>>) {
        // onSuccess and onFailure are exclusive, so exactly one branch runs for each emitted
        // Result.
        value.onSuccess {apps: List<AppScanResult> ->
            val parts = mutableListOf<Flow<AppResult>>()
            val sk = source.pluginRepository
            // The catch logs the error and ends this part when it throws. Every part below does
            // the same.
            parts.add((AppIndexFlow(sk, apps) as Flow<AppResult>)
                    .onStart { } .catch { cause ->
                        Log.e("UpdateScanEngine", "Error in app scan part", cause)
                    })

            val f = source.fallbackRepository
            // Same flow type as the first part, but over the fallback repository instead of the
            // plugin one.
            val partst: Flow<AppResult> = AppIndexFlow(f, apps)
                .onStart {

                 }
                .catch { cause ->
                    Log.e("UpdateScanEngine", "Error in app scan part", cause)
                }
            parts.add(partst)

            val repo2 = source.serviceHolder
            val pk = source.packageNames
            parts.add(AppUpdatesFlow(pk, apps, repo2) .onStart { } .catch { cause ->
                Log.e("UpdateScanEngine", "Error in app scan part", cause)
            })

            val p2 = source.updateRepository
            parts.add(MergedAppFlowLambda(apps, p2) .onStart { } .catch { cause ->
                Log.e("UpdateScanEngine", "Error in app scan part", cause)
            })
            val query = source.deviceQuery
            parts.add(AppListCollector(apps, query).onStart { } .catch { cause ->
                Log.e("UpdateScanEngine", "Error in app scan part", cause)
            })
            val metadata = source.metadataRepository
            parts.add(AppListFlow(apps, metadata) .onStart { } .catch { cause ->
                Log.e("UpdateScanEngine", "Error in app scan part", cause)
            })
            parts.add(ModuleFlow(source, apps)  .onStart { } .catch { cause ->
                Log.e("UpdateScanEngine", "Error in app scan part", cause)
            })
            // The parts keep their add order in the array given to CombinedFlow.
            val flow = CombinedFlow(parts.toList().toTypedArray(), collector)
            flow.collect()

        }
        value.onFailure { cause ->
            Log.e("UpdateScanEngine", "Error getting installed apps", cause)
            collector.emit(emptyList<AppScanResult>())
        }
    }

}
