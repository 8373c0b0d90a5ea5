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
        // Orders repos by their eb1.a key for tenantId. compareValues puts null keys before
        // non-null ones.
        return ComparisonsKt.compareValues(eb1.a(((GitHubRepo) first), this.$tenantId$inlined), eb1.a(((GitHubRepo) second), this.$tenantId$inlined));
    }
}
