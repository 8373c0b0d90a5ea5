/*
 * Adapts three captured float measurements and three mutable state holders into a pointer-input
 * handler. Each invocation builds a fresh ColorWheelGestureCallback from those captures and runs
 * Coroutines.detectGestures with it against the supplied layoutDensity. The handler keeps nothing
 * beyond its final fields, so the state holders are the only shared state, passed to the callback
 * unchanged on every call.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ColorWheelPointerHandler implements PointerInputEventHandler {
    final float $outerR;
    final float $innerR;
    final float $svHalf;
    final MutableValue $hue$delegate;
    final MutableValue $sat$delegate;
    final MutableValue $bri$delegate;

    public ColorWheelPointerHandler(float f, float f2, float f3, MutableValue mutableState, MutableValue mutableState2, MutableValue mutableState3) {
        this.$outerR = f;
        this.$innerR = f2;
        this.$svHalf = f3;
        this.$hue$delegate = mutableState;
        this.$sat$delegate = mutableState2;
        this.$bri$delegate = mutableState3;
    }

    @Override
    public final Object invoke(LayoutDensity layoutDensity, Continuation continuation) {
        float f = this.$outerR;
        float f2 = this.$innerR;
        float f3 = this.$svHalf;
        MutableValue mutableState = this.$hue$delegate;
        MutableValue mutableState2 = this.$sat$delegate;
        MutableValue mutableState3 = this.$bri$delegate;
        // If the result is the suspension marker, it is handed back so the caller resumes later;
        // any other result means the gesture call completed, and Unit is returned.
        Object result = Coroutines.detectGestures(layoutDensity, null, new ColorWheelGestureCallback(f, f2, f3, mutableState, mutableState2, mutableState3), continuation, 7);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
