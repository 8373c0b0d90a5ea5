/*
 * Holds one lazily created FontTypefaceLoader per process. Creation and reads are guarded by the
 * lock on INSTANCE.
 */
package unnamed;

import android.content.Context;

public final class DatabaseHolder {

    public static final DatabaseHolder INSTANCE = new DatabaseHolder();
    public FontTypefaceLoader database = null;

    public static FontTypefaceLoader getDatabase(Context context) {
        DatabaseHolder holder = INSTANCE;
        FontTypefaceLoader fontTypefaceLoader;
        synchronized (holder) {
            if (holder.database == null) {
                // Uses the application context when one exists and falls back to the given context
                // only if it is null. Calls after the first ignore their context.
                Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                holder.database = new FontTypefaceLoader(applicationContext, 1);
            }
            fontTypefaceLoader = holder.database;
        }
        return fontTypefaceLoader;
    }
}
