/*
 * Clears its IntValueMap while holding this object's monitor.
 */
package unnamed;

public final class SynchronizedHolder {
    public final IntValueMap state = new IntValueMap();

    public final void reset() {
        synchronized (this) {
            state.clear();
        }
    }
}
