/*
 * Acts as a ComposeDensity whose density and font scale both come from the current value of
 * scheme, which starts as DensityDefaults.DEFAULT. createBuilder wraps a callback in a new
 * CallbackHolder, stores it as builder, replacing any earlier one, and returns it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TextBuilderHolder implements ComposeDensity {
    public DensityHolder scheme = DensityDefaults.DEFAULT;
    public CallbackHolder builder;

    public final CallbackHolder createBuilder(Function1 function1) {
        CallbackHolder holder = new CallbackHolder(12, '\0');
        holder.callback = function1;
        this.builder = holder;
        return holder;
    }

    @Override
    public final float getDensity() {
        return this.scheme.current().getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.scheme.current().getFontScale();
    }
}
