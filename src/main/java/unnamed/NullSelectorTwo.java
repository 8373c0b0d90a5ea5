/*
 * A second shared stateless function object that discards its single argument and always returns
 * null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NullSelectorTwo implements Function1 {
    public static final NullSelectorTwo INSTANCE = new NullSelectorTwo();

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        return null;
    }
}
