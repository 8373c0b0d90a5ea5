/*
 * Draws its content, then records binding.layer at the current draw size, and keeps binding.target
 * pointing at the latest attached DragScope, resetting it to null on detach.
 */
package unnamed;

public final class ValueBinding extends ModifierNode2 implements DrawNode, PositionObserver {
    public TabList binding;

    @Override // unnamed.DrawNode
    public final void draw(Disposable disposable) {
        disposable.drawContent();
        GraphicsLayer graphicsLayer = this.binding.layer;
        DrawBlock drawBlock = new DrawBlock(0, this, disposable);
        long packedSize = disposable.info.getSize();
        // Both halves hold float bits; each is truncated to an int and repacked
        long high = ((long) (int) Float.intBitsToFloat((int) (packedSize >> 32))) << 32;
        long low = (int) Float.intBitsToFloat((int) (packedSize & 4294967295L));
        graphicsLayer.getClass();
        // Masking the low int stops a negative value from sign-extending over the high half; e.g.
        // halves of 100.7 and 50.2 are packed as ints 100 and 50.
        disposable.record(graphicsLayer, high | (low & 4294967295L), new DrawBlock(1, FocusTraversal.requireNode(this).environment, drawBlock));
    }

    @Override // unnamed.PositionObserver
    public final void onPositioned(DragScope dragScope) {
        dragScope.getClass();
        if (dragScope.getInfo().attached) {
            this.binding.target.setValue(dragScope);
        }
    }

    @Override // unnamed.ModifierNode2
    public final void onDetach() {
        this.binding.target.setValue(null);
    }
}
