package unnamed

import com.renvilor.vyxelapps.DownloadTrends
import com.renvilor.vyxelapps.Ranking

// The steps of DownloadTrends.computeTrends, each as that pipeline uses it.

/** Orders one app's snapshots by day, oldest first, so the first and last span the window. */
class DayComparator : Comparator<DownloadTrends.Snapshot> {
    override fun compare(a: DownloadTrends.Snapshot, b: DownloadTrends.Snapshot): Int =
        a.dayMillis.compareTo(b.dayMillis)
}

/** Keeps an app the first time its id is seen in [seen] (kind 1, the only one used): each app once. */
class SeenFilter(private val seen: HashSet<Any?>, private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(app: Any?): Boolean = seen.add((app as GitHubRepo).id)
}

/** Pairs an app with its growth rate from [rates] (keyed by app id); an app with no rate drops out. */
class RateLookup(private val rates: HashMap<Long, Double>) : (Any?) -> Any? {
    override fun invoke(app: Any?): Any? {
        val repo = app as GitHubRepo
        val rate = rates[repo.id]
        return if (rate != null) repo to rate else null
    }
}

/** Ranks (app, rate) pairs by rate, highest first; equal rates keep the apps' order. */
class TrendOrder : Comparator<Pair<GitHubRepo, Double>> {
    override fun compare(a: Pair<GitHubRepo, Double>, b: Pair<GitHubRepo, Double>): Int =
        b.second.compareTo(a.second)
}
