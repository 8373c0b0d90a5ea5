/*
 * Compare-and-set on an owner's listeners, value and waiters fields, done by locking the owner,
 * plus plain writes of a waiter's next link and thread.
 */
package unnamed;

public final class SynchronizedAtomicHelper extends ShapeDefaults {
    @Override
    public final void setNext(Waiter waiter, Waiter next) {
        // A plain field write with no lock held.
        waiter.next = next;
    }

    @Override
    public final void setThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final boolean casNode(Owner owner, ListenerNode expected, ListenerNode update) {
        // Each compare-and-set tests by reference and replaces the field only on a match, under
        // the owner's monitor. It is atomic only against other writers that lock the same owner.
        synchronized (owner) {
            if (owner.listeners != expected) {
                return false;
            }
            owner.listeners = update;
            return true;
        }
    }

    @Override
    public final boolean casValue(Owner owner, Object expected, Object update) {
        synchronized (owner) {
            if (owner.value != expected) {
                return false;
            }
            owner.value = update;
            return true;
        }
    }

    @Override
    public final boolean casWaiter(Owner owner, Waiter expected, Waiter update) {
        synchronized (owner) {
            if (owner.waiters != expected) {
                return false;
            }
            owner.waiters = update;
            return true;
        }
    }
}
