/*
 * Holds one process-wide BackgroundTaskRunner created lazily from the application context and the
 * current tenant id; getClient only returns what initClient has stored.
 */
package unnamed;

import android.content.Context;

public final class MetadataManagerHolder {
    public static final int $stable = 8;
    public static final MetadataManagerHolder INSTANCE = new MetadataManagerHolder();
    private static BackgroundTaskRunner client;

    private MetadataManagerHolder() {
    }

    /**
     * Calling this before initClient raises the illegal-state error.
     */
    public static BackgroundTaskRunner getClient() {
        BackgroundTaskRunner current = client;
        if (current != null) {
            return current;
        }
        throw new IllegalStateException("MetadataManager.init() must be called before get()");
    }

    public static BackgroundTaskRunner initClient(Context context) {
        context.getClass();
        // Only the first call builds the runner; later calls ignore their context and return the
        // same instance.
        if (client == null) {
            // The runner is given the application context, not an activity or other context passed
            // in.
            Context applicationContext = context.getApplicationContext();
            applicationContext.getClass();
            TenantConfigCache.INSTANCE.getClass();
            client = new BackgroundTaskRunner(applicationContext, TenantConfigCache.getCurrent().getTenantId());
        }
        BackgroundTaskRunner current = client;
        current.getClass();
        return current;
    }
}
