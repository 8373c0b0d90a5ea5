package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An action that does nothing, whatever its variant; the drawer remembers one for a destination
 * that has no click handler.
 */
public final class SyntheticLambda implements Function0 {
    public final int variant;

    public SyntheticLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
