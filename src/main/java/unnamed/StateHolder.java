/*
 * Process-wide atomic reference to the current state, seeded from Defaults.initialState.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class StateHolder {
    public static final AtomicReference current = new AtomicReference<>(Defaults.initialState);
}
