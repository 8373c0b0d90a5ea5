/*
 * Pointer-input handler that runs gesture detection and feeds the updates into three float
 * bridges, one for scale and one each for the x and y offsets.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class TransformGestureHandler implements PointerInputEventHandler {
    final FloatValueBridge scaleDelegate;
    final FloatValueBridge offsetXDelegate;
    final FloatValueBridge offsetYDelegate;

    public TransformGestureHandler(FloatValueBridge scale, FloatValueBridge offsetX, FloatValueBridge offsetY) {
        this.scaleDelegate = scale;
        this.offsetXDelegate = offsetX;
        this.offsetYDelegate = offsetY;
    }

    @Override
    public final Object invoke(LayoutDensity layoutDensity, Continuation continuation) {
        // The same three bridges are handed to a new TransformUpdateBlock on every invoke.
        FloatValueBridge scale = this.scaleDelegate;
        FloatValueBridge offsetX = this.offsetXDelegate;
        FloatValueBridge offsetY = this.offsetYDelegate;
        TransformUpdateBlock block = new TransformUpdateBlock(scale, offsetX, offsetY, 2);
        GestureDetectBlock gestureBlock = new GestureDetectBlock(block, null);
        // detectGestures may suspend. The suspended marker is returned unchanged so the coroutine
        // machinery can resume later, and any completed result is replaced with Unit.
        Object result = DescriptorFactory.detectGestures(layoutDensity, gestureBlock, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
