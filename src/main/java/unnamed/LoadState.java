/*
 * Holds a fixed enabled flag, an AtomicReference that starts as null and a progress float that
 * starts at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class LoadState {
    public final boolean enabled;
    public final AtomicReference holder;
    public final MutableFloatValue progress;

    public LoadState(boolean enabled) {
        this.enabled = enabled;
        holder = new AtomicReference<>(null);
        progress = new MutableFloatValue(0.0F);
    }
}
