/*
 * Bundles settings and a listener with a lock, a pending-request list whose backing array starts
 * at 16 slots, and a closed flag that starts false.
 */
package unnamed;

public final class RequestScheduler {
   public final SchedulerListener listener;
   public final Object lock;
   public final ObjectList pending;
   public final SchedulerSettings settings;
   public boolean closed;

   public RequestScheduler(SchedulerSettings settings, SchedulerListener listener) {
      this.settings = settings;
      this.listener = listener;
      this.lock = new Object();
      this.pending = new ObjectList(new PendingRequest[16]);
   }
}
