/*
 * Mutable record for one service's ComponentName. It starts unbound, with zero retries and an
 * empty pending queue; callers update bound, connection, pending and retries.
 */
package unnamed;

import android.content.ComponentName;

import java.util.ArrayDeque;

public final class ServiceConnectionState {
    public boolean bound;
    public final ComponentName componentName;
    public tr1 connection;
    public final ArrayDeque pending;
    public int retries;

    public ServiceConnectionState(ComponentName componentName) {
        super();
        this.bound = false;
        this.pending = new ArrayDeque();
        this.retries = 0;
        this.componentName = componentName;
    }
}
