/*
 * Orders AppScanResult items so entries with an update sort after those without. Among entries
 * with matching update flags, the one whose normalized new version is newer sorts later, and
 * versions where neither is newer compare as 0.
 */
package unnamed;

import java.util.Comparator;

public final class StatusComparator implements Comparator {
    public static final StatusComparator INSTANCE = new StatusComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        AppScanResult appScanResult = (AppScanResult) obj;
        AppScanResult appScanResult2 = (AppScanResult) obj2;
        if (appScanResult.getHasUpdate() && !appScanResult2.getHasUpdate()) {
            return 1;
        }
        // Reached only when both flags match; e.g. versions 2.0 and 1.5 return 1 if isNewer judges
        // 2.0 newer than 1.5.
        if (appScanResult.getHasUpdate() || !appScanResult2.getHasUpdate()) {
            String versionCompare = AppUtils.normalizeVersion(appScanResult.getNewVersion());
            String versionCompare2 = AppUtils.normalizeVersion(appScanResult2.getNewVersion());
            // getClass() dereferences both strings, so a null from normalizeVersion fails here
            // with NullPointerException.
            versionCompare.getClass();
            versionCompare2.getClass();
            if (VersionComparator2.INSTANCE.isNewer(versionCompare, versionCompare2)) {
                return 1;
            }
            return VersionComparator2.INSTANCE.isNewer(versionCompare2, versionCompare) ? -1 : 0;
        }
        return -1;
    }
}
