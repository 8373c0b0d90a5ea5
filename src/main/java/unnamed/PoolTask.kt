/*
 * Passes the repo pool and a SectionScore over the view model to RepoPoolProcessor.process.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel

class PoolTask(
    private val ourPool: List<GitHubRepo>,
    private val viewModel: AppViewModel,
) {

    suspend operator fun invoke() =
        RepoPoolProcessor.process(ourPool, SectionScore(viewModel))
}
