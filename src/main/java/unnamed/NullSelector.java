/*
 * Shared stateless function that ignores its one argument and returns null every time.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NullSelector implements Function1 {
    public static final NullSelector INSTANCE = new NullSelector();

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        return null;
    }
}
