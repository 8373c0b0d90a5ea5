/*
 * A modifier element that builds a new ShapeNode from its current shape and border each time
 * createNode runs.
 */
package unnamed;

public final class ShapeModifierElement
extends ModifierNodeElement {
    public Shape shape;
    public BorderStroke border;

    @Override
    public final ModifierNode createNode() {
        return new ShapeNode(this.shape, this.border);
    }
}
