/*
 * Loads per-package usage affinity and data usage on the IO dispatcher when the settings enable
 * them. It then derives per-repo weights from the affinity map and writes all three maps into the
 * view model state before notifying it.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshStateJob(private val viewModel: AppViewModel) {
    suspend fun run() {
        // When the setting is off, both maps are empty, so the weights are computed from an empty
        // affinity map.
        val affinity: Map<String, Float> = if (viewModel.state().getSettings().isEnabled()) withContext(Dispatchers.IO, UsageRanker(viewModel, null)) as Map<String, Float> else emptyMap()
        val dataUsage: Map<String, Long> = if (viewModel.state().getSettings().isEnabled()) withContext(Dispatchers.IO, LoadContextLambda(viewModel, null)) as Map<String, Long> else emptyMap()
        val affinityByRepo: Map<Long, Float> =
            WeightCalculator.computeWeights(viewModel.state().playCatalogApps, viewModel.state().installedPackages, affinity)
        // If all three maps equal the stored ones, the state copy and onStateChanged are skipped.
        if (affinity == viewModel.state().usageAffinity && affinityByRepo == viewModel.state().usageAffinityByRepo && dataUsage == viewModel.state().dataUsageByPackage) {
            return
        }
        viewModel.setState(viewModel.state().copy(usageAffinity = affinity, usageAffinityByRepo = affinityByRepo, dataUsageByPackage = dataUsage))
        viewModel.onStateChanged()
    }
}
