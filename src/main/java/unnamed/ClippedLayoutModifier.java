/*
 * Measures the child with the given constraints, reports the child's size as its own, and places
 * it through a v42 holding this node and the child.
 */
package unnamed;

public final class ClippedLayoutModifier extends nj2 implements k52 {
    public boolean clip;
    public float scale;

    @Override
    public boolean P0() {
        return false;
    }

    @Override  // unnamed.k52
    public zg2 e(ah2 scope, tg2 measurable, long constraints) {
        o23 placeable = measurable.e(constraints);
        return ah2.x(scope, placeable.c, placeable.e, new v42(5, this, placeable));
    }
}
