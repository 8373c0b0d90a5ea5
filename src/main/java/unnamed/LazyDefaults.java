/*
 * Shares one value made by JsonEntryFactory(8) on first access, with no locking
 * (LazyThreadSafetyMode.NONE).
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class LazyDefaults {
    public static final Lazy lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new JsonEntryFactory(8));
}
