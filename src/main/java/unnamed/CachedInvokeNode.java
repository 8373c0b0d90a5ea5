/*
 * Layout modifier that measures its single child with the incoming constraints, then hands the
 * child's size and those constraints to measureBlock and stores the returned pair in cache. The
 * loaded flag decides whether the block reruns during lookahead, and reset clears it. The
 * resulting layout always keeps the child's own width and height.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class CachedInvokeNode extends ModifierNode implements LayoutModifier {
    
    public ResultCache cache;
    
    public Function2 measureBlock;
    
    public LayoutTarget target;
    
    public boolean loaded;
    
    @Override
    public final void reset() {
        loaded = false;
    }
    
    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        Placeable placeable = measurable.measure(constraints);
        boolean lookingAhead = scope.isLookingAhead();
        boolean keepLoaded = true;
        // The block runs on every regular pass, but only once during lookahead.
        if (!lookingAhead || !loaded) {
            // Width in the high 32 bits, height in the low 32 bits.
            long size = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
            Pair pair = (Pair) measureBlock.invoke(new IntSize(size), new Constraints(constraints));
            TargetValue value = (TargetValue) pair.component1();
            Object extra = pair.component2();
            // The pair's first item must be a TargetValue, or the cast throws; both items go to
            // the cache together.
            cache.update(value, extra);
            loaded = true;
        }
        loaded = !scope.isLookingAhead() && !loaded ? false : keepLoaded;
        // The measured child is handed to DispatchLambda, which takes care of placement.
        return MeasureScope.layout(scope, placeable.width, placeable.height, new DispatchLambda(scope, this, placeable, 15));
    }
}
