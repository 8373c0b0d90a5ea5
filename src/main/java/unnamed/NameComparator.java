/*
 * Orders DeviceAppRow items by their labels after lowercasing both with Locale.ROOT.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;

/**
 * Case-insensitive compare by app label.
 */
public final class NameComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t1) {
        String v = ((DeviceAppRow)t).getLabel();
        // Locale.ROOT makes lowercasing the same under any device locale. A null label or an
        // argument that is not a DeviceAppRow throws.
        Locale locale = Locale.ROOT;
        v = v.toLowerCase(locale);

        return ComparisonsKt.compareValues(v, ((DeviceAppRow)t1).getLabel().toLowerCase(locale));
    }
}
