/*
 * Implements a measure result that always reports zero width and height, an empty alignment-line
 * map and a placeChildren that does nothing. kind is stored, but every branch returns the same
 * value, so both kinds behave the same.
 */
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyStateHolder implements MeasureResult {

    public final int kind;
    public final Map alignmentLines;

    private final void onReset() {}

    private final void onDispose() {}

    @Override
    public final Map getAlignmentLines() {
        switch (this.kind) {
            case 0:
                return alignmentLines;
            default:
                return alignmentLines;
        }
    }

    @Override
    public final void placeChildren() {
        int kind = this.kind;
    }

    @Override
    public final int getHeight() {
        switch (this.kind) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public final int getWidth() {
        switch (this.kind) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    /**
     * Any kind other than 1 takes the default branch; both branches assign an empty map, so
     * alignmentLines is never null.
     */
    public EmptyStateHolder(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.alignmentLines = MapsKt.emptyMap();
                return;
            default:
                this.alignmentLines = MapsKt.emptyMap();
                return;
        }
    }
}
