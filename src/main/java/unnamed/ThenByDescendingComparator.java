/*
 * Orders items by the wrapped comparator first, then breaks ties by stargazer count, highest
 * first. On a tie, both arguments must be GitHubRepo.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ThenByDescendingComparator implements Comparator {
    final Comparator comparator;

    public ThenByDescendingComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        int comparison = comparator.compare(o1, o2);
        if (comparison != 0) {
            return comparison;
        }
        // The arguments are swapped to get descending order. For a tie with counts 5 and 9, this
        // returns a positive value, so 9 sorts first.
        return ComparisonsKt.compareValues(((GitHubRepo) o2).getStargazers_count(), ((GitHubRepo) o1).getStargazers_count());
    }
}
