package unnamed

/** Orders apps newest first by their last update (ISO-8601 updated_at); apps without one come last. */
class RecentComparator : Comparator<GitHubRepo> {
    override fun compare(a: GitHubRepo, b: GitHubRepo): Int = b.updated_at.compareTo(a.updated_at)
}
