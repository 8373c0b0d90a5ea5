/*
 * Mutable layout state: a fixed pointer collection, plus a placeable, measure scope, timestamp and
 * index that start unset or zero.
 */
package unnamed;

public final class LayoutState2 {
    public final PointerCollection pointers;
    public Placeable placeable;
    public MeasureScope measureScope;
    public long timestamp = 0;
    public int index = 0;

    public LayoutState2() {
        LayoutDirection layoutDirection = LayoutDirection.Ltr;
        this.pointers = new PointerCollection();
    }
}
