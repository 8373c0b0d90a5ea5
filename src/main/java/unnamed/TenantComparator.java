package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TenantComparator implements Comparator {
    final String $tenantId$inlined;

    public TenantComparator(String tenantId) {
        this.$tenantId$inlined = tenantId;
    }

    @Override  // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Orders repos by their tenantKey for tenantId. compareValues puts null keys before
        // non-null ones.
        return ComparisonsKt.compareValues(tenantKey(((GitHubRepo) first), this.$tenantId$inlined), tenantKey(((GitHubRepo) second), this.$tenantId$inlined));
    }

    /** Null (first) for an app of tenantId or of no tenant, 1 for another tenant's app. */
    private static Integer tenantKey(GitHubRepo repo, String tenantId) {
        String origin = repo.getOriginTenantId();
        return origin == null || origin.equals(tenantId) ? null : 1;
    }
}
