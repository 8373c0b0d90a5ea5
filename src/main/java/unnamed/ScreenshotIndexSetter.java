/*
 * A no-argument callback that stores its captured index into a state holder each time it runs and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenshotIndexSetter implements Function0 {
    final int $index;
    final MutableValue $screenshotFullscreen$delegate;

    public ScreenshotIndexSetter(int i, MutableValue mutableState) {
        this.$index = i;
        this.$screenshotFullscreen$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableValue delegate = this.$screenshotFullscreen$delegate;
        Integer index = this.$index;
        int marker = AppStoreComposables.initFlag;
        // The index was boxed above, so the holder receives an Integer and not a primitive.
        delegate.setValue(index);
        return Unit.INSTANCE;
    }
}
