/*
 * Base for stack operations, holding two int values set at construction. Subclasses implement pop.
 * createTransition returns null unless overridden, and toString gives the Kotlin simple class
 * name.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

public abstract class StackOperation {
    public final int offsetX;
    public final int offsetY;

    public StackOperation(int offsetX, int offsetY) {
        super();
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    // Bits 1 and 2 of the mask reset the first and second value to 0.
    public StackOperation(int offsetX, int offsetY, int defaultsMask) {
        // For example, values 5 and 7 with mask 2 give 5 and 0, while mask 3 gives 0 and 0.
        this((defaultsMask & 1) != 0 ? 0 : offsetX, (defaultsMask & 2) != 0 ? 0 : offsetY);
    }

    public xg1 createTransition(bg0 newState) {
        return null;
    }

    public abstract void pop(bg0 arguments, wx applier, cz3 writer, jg3 context, hv2 listener);

    @Override  // java.lang.Object
    public final String toString() {
        String v0 = Reflection.getOrCreateKotlinClass(this.getClass()).getSimpleName();
        if(v0 == null) {
            v0 = "";
        }

        return v0;
    }
}
