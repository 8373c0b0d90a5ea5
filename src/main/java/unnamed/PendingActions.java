/*
 * Queue of deferred actions guarded by a lock; runPending marks the queue ready and runs each
 * queued action in order.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PendingActions {
    public boolean ready;
    public final ArrayList pending;
    public final Object lock;

    public PendingActions(TaskScope scope, Scheduler scheduler) {
        this.lock = new Object();
        this.pending = new ArrayList();
    }

    public final void runPending() {
        Object monitor = this.lock;
        // Actions run while the lock is held. An action that adds to pending on this thread would
        // make the list iterator throw ConcurrentModificationException.
        synchronized (monitor) {
            this.ready = true;
            for (Function0 action : (ArrayList<Function0>) this.pending) {
                action.invoke();
            }
            // The list is cleared after the loop, so each action runs once.
            this.pending.clear();
            Unit unit = Unit.INSTANCE;
            return;
        }
    }
}
