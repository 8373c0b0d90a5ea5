/*
 * Restores saved state when the scope in argument 0 has an entry in context.i. The top of
 * context.j, if it is non-null, becomes context.e, and then the scope's entry is removed with k.
 * DEFAULT passes the values 0 and 1 with mask 1.
 */
package unnamed;

import java.util.ArrayList;

public final class PopStateOperation extends StackOperation {
    public static final PopStateOperation DEFAULT = new PopStateOperation(0, 1, 1);

    public PopStateOperation(int offsetX, int offsetY, int defaultsMask) {
        super(offsetX, offsetY, defaultsMask);
    }

    @Override  // unnamed.StackOperation
    public void pop(bg0 arguments, wx applier, cz3 writer, jg3 context, hv2 listener) {
        if3 scope = (if3) arguments.e(0);
        pn2 pending = context.i;
        if(pending != null && (u03) pending.d(scope) != null) {
            ArrayList stack = context.j;
            if(stack != null) {
                bo2 previous = (bo2) stack.remove(stack.size() - 1);
                if(previous != null) {
                    context.e = previous;
                }
            }

            pending.k(scope);
        }
    }
}
