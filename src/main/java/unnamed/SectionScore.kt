package unnamed

import com.renvilor.vyxelapps.AppViewModel

/** Kind 1 of AppActionHandler: the score of a home section's apps, by which PoolTask orders the sections. */
internal class SectionScore(private val viewModel: AppViewModel) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val grouped = p1 as List<GitHubRepo>
        val cats = viewModel.currentState().categoryScores
        // Gives the highest score among the repos' categories. A category with no score
        // counts as 0.0, and an empty list gives 0.0.
        val result = grouped.maxOfOrNull { cats[it.category] as Double? ?: 0.0 }
        return result ?: 0.0
    }
}
