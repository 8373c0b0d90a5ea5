/*
 * Captures a corner position, a radius and three mutable states. On each invocation it unpacks a
 * position from the entry's packed value and passes all of these to
 * AppStoreComposables.updateColorFromDrag. The first invoke argument must be an ItemEntry and the
 * second is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OffsetRectInvoker implements Function2 {
    public final float cornerX;
    public final float cornerY;
    public final float radius;
    public final MutableState xAnimation;
    public final MutableState yAnimation;
    public final MutableState radiusAnimation;

    public OffsetRectInvoker(float f, float f2, float f3, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.cornerX = f;
        this.cornerY = f2;
        this.radius = f3;
        this.xAnimation = mutableState;
        this.yAnimation = mutableState2;
        this.radiusAnimation = mutableState3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ItemEntry entry = (ItemEntry)object;
        long l = entry.value;
        // x is the float stored in the high 32 bits and y the float in the low 32 bits.
        float f4 = Float.intBitsToFloat((int)(l >> 32));
        float f5 = Float.intBitsToFloat((int)(l & 0xFFFFFFFFL));
        AppStoreComposables.updateColorFromDrag(this.cornerX, this.cornerY, this.radius, this.xAnimation, this.yAnimation, this.radiusAnimation, f4, f5);
        // Function2 requires an object result, so Unit is returned once the update call completes.
        return Unit.INSTANCE;
    }
}
