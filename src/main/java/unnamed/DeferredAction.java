/*
 * Holds a DragScope and a mode so a drag action can be run later. Mode 0 begins a drag from the
 * target's draw scope and pending offset; other modes affect only the target's parent.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
    public final int mode;
    public final DragScope target;

    public DeferredAction(DragScope dragScope, int mode) {
        this.mode = mode;
        this.target = dragScope;
    }

    @Override
    public final Object invoke() {
        DragScope dragScope;
        
        int mode = this.mode;
        DragScope target = this.target;
        
        // Mode 0 starts the drag; any other mode cancels the parent's drag
        switch (mode) {
            case 0:
                DrawScope2 drawScope = target.drawScope;
                // getClass throws NullPointerException here if drawScope is null, before startDrag
                // runs.
                drawScope.getClass();
                target.startDrag(drawScope, target.pendingOffset);
                return Unit.INSTANCE;
            default:
                dragScope = target.parent;
                // With no parent nothing happens, and Unit is still returned.
                if (dragScope != null) {
                    dragScope.cancelDrag();
                }
                return Unit.INSTANCE;
        }
    }
}
