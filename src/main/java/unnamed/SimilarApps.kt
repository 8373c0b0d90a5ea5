package unnamed

import java.io.File

/** A download's state as SimilarityScorer's modes 0 to 5 rewrite it. */
data class DownloadUiState(
    val progress: Float? = null,
    val error: String? = null,
    val repo: GitHubRepo? = null,
    val downloadedApk: File? = null,
)

object RepoLinks {
    /** The direct APK link of [repo]'s catalogue entry, or null when it has none. */
    fun downloadLink(repo: GitHubRepo): String? = repo.apkUrl.takeIf { it.isNotBlank() }
}

object CategoryTags {
    /** The words of [repo]'s category in lower case ("Science & Education" gives science and education). */
    fun of(repo: GitHubRepo): Set<String> =
        repo.category.orEmpty().lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotBlank() }.toSet()
}

object Popularity {
    /**
     * From 0 to 100: the [rating] out of 5 as a share, weighed by how many ratings back it (10
     * ratings count for half), so 4.5 from 90 ratings gives 81.
     */
    fun of(rating: Float, ratingCount: Long): Double {
        if (ratingCount <= 0) return 0.0
        return (rating / 5.0 * 100.0 * ratingCount / (ratingCount + 10.0)).coerceIn(0.0, 100.0)
    }
}
