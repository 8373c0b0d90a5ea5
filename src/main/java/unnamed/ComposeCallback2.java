/*
 * Kotlin two-argument function that replays a captured SurfaceColumn call. It stores the element,
 * state, shape, dimension and content, and on invoke passes them with the supplied Composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeCallback2 implements Function2 {

    public final CoroutineContextElement element;

    public final MutableState state;

    public final Shape2 shape;

    public final float dimension;

    public final ComposableContent content;

    /**
     * The changed argument is not stored; the flags passed on are fixed in invoke.
     */
    public ComposeCallback2(CoroutineContextElement element, MutableState state, Shape2 shape, float dimension, ComposableContent content, int changed) {
        this.element = element;
        this.state = state;
        this.shape = shape;
        this.dimension = dimension;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        CyberpunkTheme.SurfaceColumn(this.element, this.state, this.shape, this.dimension, this.content, (Composer) obj, SharedHelpers.interleaveBits(12582919));
        return Unit.INSTANCE;
    }
}
