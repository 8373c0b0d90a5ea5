package unnamed

import com.renvilor.vyxelapps.AppViewModel

/**
 * Returns what [NetworkUsageTracker] reports for the view model's context.
 */
internal suspend fun loadContextLambda(viewModel: AppViewModel) =
    NetworkUsageTracker.usageByPackage(viewModel.applicationContext)
