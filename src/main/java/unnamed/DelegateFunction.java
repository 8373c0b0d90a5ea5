/*
 * Works as a one-argument function whose job depends on kind: kind 0 copies the delegate's numeric
 * value into both scale axes of a layer and returns Unit, and any other kind turns the delegate's
 * Dp value into pixels packed in a long.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DelegateFunction implements Function1 {
    public final int kind;
    public final MutableState delegate;

    public DelegateFunction(MutableState delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        MutableState delegate = this.delegate;
        switch (kind) {
            case 0: {
                GraphicsLayerState layerState = (GraphicsLayerState) value;
                layerState.setScaleX(((Number) delegate.getValue()).floatValue());
                layerState.setScaleY(((Number) delegate.getValue()).floatValue());

                return Unit.INSTANCE;
            }
            default: {
                // The rounded pixel count goes into the upper 32 bits and the lower 32 bits stay
                // zero, so 10 px packs as 10L << 32.
                long packed = (long) ((ComposeDensity) value).roundToPx(((Dp) delegate.getValue()).value) << 32;
                return new LongEquality(packed);
            }
        }
    }
}
