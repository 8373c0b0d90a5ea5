package unnamed

/** 0 for an entry of a boosted source, 1 for any other. */
class BoostRanking(private val boostSources: Set<DistributionChannel>) : (GitHubRepo) -> Int {
    override fun invoke(repo: GitHubRepo): Int = if (repo.source in boostSources) 0 else 1
}

/** Orders entries by their [ranking], lowest first; entries of equal rank keep their order. */
class RepoComparator(private val ranking: (GitHubRepo) -> Int) : Comparator<GitHubRepo> {
    override fun compare(a: GitHubRepo, b: GitHubRepo): Int = ranking(a).compareTo(ranking(b))
}
