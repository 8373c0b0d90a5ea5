/*
 * Compares two JSON maps by their versionCode field, for sorting lists of such maps.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders by descending versionCode; a missing code counts as 0.
public final class VersionCodeComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        Long rightCode = JsonFields.longOrNull((JsonMap) right, "versionCode");
        Long rightValue = rightCode != null ? rightCode.longValue() : 0L;
        Long leftCode = JsonFields.longOrNull((JsonMap) left, "versionCode");
        // Right is compared against left. For example, left 5 and right 3 give a negative result,
        // placing 5 first.
        return ComparisonsKt.compareValues(rightValue, leftCode != null ? leftCode.longValue() : 0L);
    }
}
