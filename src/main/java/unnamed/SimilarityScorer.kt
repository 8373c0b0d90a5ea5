/*
 * Serves several roles as one Function1, chosen by mode. Modes 0 to 5 rewrite a DownloadUiState
 * for the reference repo, mode 6 filters repos, and any other mode scores how closely a repo
 * matches the reference.
 */
package unnamed

class SimilarityScorer(
    val reference: GitHubRepo,
    val mode: Int,
) : Function1<Any?, Any> {
    override operator fun invoke(value: Any?): Any {
        return when (mode) {
            // Modes 0 and 1 produce the same refusal state and clear progress.
            0 -> (value as DownloadUiState).copy(
                progress = null,
                error = "Refused: this download link is not HTTPS.",
                repo = this.reference,
            )
            1 -> (value as DownloadUiState).copy(
                progress = null,
                error = "Refused: this download link is not HTTPS.",
                repo = this.reference,
            )
            // Modes 2 and 5 reset progress and error and also drop downloadedApk, while modes 3
            // and 4 keep downloadedApk.
            2 -> (value as DownloadUiState).copy(
                progress = 0.0f,
                error = null,
                repo = this.reference,
                downloadedApk = null,
            )
            3 -> (value as DownloadUiState).copy(progress = 0.0f, error = null, repo = this.reference)
            4 -> (value as DownloadUiState).copy(progress = 0.0f, error = null, repo = this.reference)
            5 -> (value as DownloadUiState).copy(
                progress = 0.0f,
                error = null,
                repo = this.reference,
                downloadedApk = null,
            )
            6 -> {
                val repo = value as GitHubRepo
                // Keeps only repos other than the reference that have a download link.
                repo.id != this.reference.id && RepoLinks.downloadLink(repo) != null
            }
            else -> score(value as GitHubRepo)
        }
    }

    private fun score(repo: GitHubRepo): Pair<GitHubRepo, Int> {
        val candidate = repo
        // The reference itself always scores 0.
        if (this.reference.id == candidate.id) {
            return Pair(repo, 0)
        }
        var score = 0
        // The owner match ignores case and needs a non-blank reference login. The language match
        // below is case-sensitive.
        if (this.reference.owner.login.lowercase().isNotBlank() && this.reference.owner.login.lowercase() == candidate.owner.login.lowercase()) {
            score += 6
        }
        val refDescription = this.reference.description?.lowercase()
        val candDescription = candidate.description?.lowercase()
        if (!refDescription.isNullOrBlank() && refDescription == candDescription) {
            score += 5
        }
        if (this.reference.language != null && this.reference.language == candidate.language) {
            score += 3
        }
        val refCategories = CategoryTags.of(this.reference)
        val candCategories = CategoryTags.of(candidate)
        val sharedCategories = refCategories.intersect(candCategories)
        score += sharedCategories.size
        // Example: same owner (6), same language (3), two shared tags (2) and a popularity of 60
        // (60 divided by 25.0, truncated to 2) give a score of 13.
        score += (Popularity.of(candidate.rating, candidate.ratingCount) / 25.0).toInt()

        val finalScore = score
        return Pair(repo, finalScore)
    }
}
