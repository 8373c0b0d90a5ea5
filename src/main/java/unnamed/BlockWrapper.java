/*
 * Adapts a zero-argument block into a Function0 whose return value is picked by an integer variant
 * set at construction. Every variant runs the wrapped block exactly once per invoke; most then
 * discard its result and return Unit, a few return Boolean.TRUE, and one clamps the block's
 * numeric result into the unit range.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BlockWrapper implements Function0 {
    public final Function0 block;
    public final int variant;

    public BlockWrapper(Function0 function, int i) {
        this.variant = i;
        this.block = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 5 and any number outside 0 to 15 return Boolean.TRUE; the other listed variants
        // return Unit.INSTANCE.
        switch (this.variant) {
            case 0:
                this.block.invoke();
                return Unit.INSTANCE;
            case 1:
                this.block.invoke();
                return Unit.INSTANCE;
            case 2:
                this.block.invoke();
                return Unit.INSTANCE;
            case 3:
                this.block.invoke();
                return Unit.INSTANCE;
            case 4:
                this.block.invoke();
                return Unit.INSTANCE;
            case 5:
                this.block.invoke();
                return Boolean.TRUE;
            case 6:
                this.block.invoke();
                return Unit.INSTANCE;
            case 7:
                this.block.invoke();
                return Unit.INSTANCE;
            case 8:
                this.block.invoke();
                return Unit.INSTANCE;
            case 9:
                this.block.invoke();
                return Unit.INSTANCE;
            case 10:
                this.block.invoke();
                return Unit.INSTANCE;
            case 11:
                this.block.invoke();
                return Unit.INSTANCE;
            case 12:
                this.block.invoke();
                return Unit.INSTANCE;
            case 13:
                this.block.invoke();
                return Unit.INSTANCE;
            case 14:
                this.block.invoke();
                return Unit.INSTANCE;
            case 15:
                // The block must yield a Number here; a null result fails in floatValue. The value
                // is clamped to [0, 1], so 1.4 becomes 1.0, -0.2 becomes 0.0 and 0.3 passes
                // through, then it is boxed as a Float.
                float value = ((Number) this.block.invoke()).floatValue();
                if (value < 0.0f) {
                    value = 0.0f;
                }
                if (value > 1.0f) {
                    value = 1.0f;
                }
                return value;
            default:
                this.block.invoke();
                return Boolean.TRUE;
        }
    }
}
