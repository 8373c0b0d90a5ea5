/*
 * Draws a filled rectangle in an animated color and skips drawing when that color is fully
 * transparent. The color comes from a cached animatable, or from the state's animation target when
 * that target is enabled. The chosen color is also written back into the shared offset state.
 */
package unnamed;

public final class AnimatedOffsetNode
extends ModifierNode2
implements DrawModifier {
    public OffsetState offsetState;
    public ContentBuilder startParams;
    public ContentSpec endParams;
    public CachedStateFactory animatable;

    @Override
    public final void draw(Disposable scope) {
        scope.begin();
        // The initial value is the state's stored color only when isSet holds; otherwise null is
        // passed.
        Color2 animated = (Color2)this.animatable.getOrCreate(new AnimatedOffsetLambda(this, 0), this.offsetState.isSet() ? new Color2(this.offsetState.value) : null, null, new AnimatedOffsetLambda(this, 1)).getValue();
        OffsetState state = this.offsetState;
        long l = animated.packed;
        AnimationPair pair = state.animationPair;
        if (state.isAnimated() && ((Boolean)((ParcelableMutableState)pair.enabled).getValue()).booleanValue()) {
            l = ((Color2)((ParcelableMutableState)pair.target).getValue()).packed;
        }
        // Writes the chosen color back into the shared state, but only while the state is
        // animated.
        if (state.isAnimated()) {
            state.value = l;
        }
        // Zero alpha would paint nothing visible, so the rectangle call is skipped.
        if (Color2.alpha(l) == 0.0f) {
            return;
        }
        NodeSpec startSpec = this.startParams.spec;
        NodeSpec endSpec = this.endParams.spec;
        Event2.drawRect(scope, l, 0L, 0L, 0.0f, null, 126);
    }
}
