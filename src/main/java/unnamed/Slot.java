/*
 * Holder that never changes, pairing a row and a column with the Function1 that renders that slot.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class Slot {
    public final int column;
    public final Function1 render;
    public final int row;

    public Slot(int row, int column, Function1 render) {
        this.row = row;
        this.column = column;
        this.render = render;
    }
}
