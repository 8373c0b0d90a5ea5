/*
 * Stateless shared function turning a screen state into a Color2 built from its long value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LongValueMapper implements Function1 {
    public static final LongValueMapper INSTANCE = new LongValueMapper();

    @Override
    public final Object invoke(Object obj) {
        long value = ((ScreenState) obj).getValue();
        return new Color2(value);
    }
}
