/*
 * Zero-argument callback that sets pending to false on its captured FlingConfig. Both values of
 * munmber take the same path.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagResetAction implements Function0 {
    public final int munmber;
    /**
     * Holds the FlingConfig passed to the constructor, whatever the field name suggests.
     */
    public final FlingConfig composer;

    public FlagResetAction(int munmber, FlingConfig config) {
        this.munmber = munmber;
        this.composer = config;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.munmber;
        FlingConfig composer = this.composer;
        switch (variant) {
            case 0:
                composer.pending = false;
                return Unit.INSTANCE;
            default:
                composer.pending = false;
                return Unit.INSTANCE;
        }
    }
}
