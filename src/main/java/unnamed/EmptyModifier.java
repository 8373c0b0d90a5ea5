/*
 * Identity element for modifier chains: it holds no elements, so all() is vacuously true, foldIn
 * returns the initial value unchanged, and then() returns the other modifier, e.g. Empty.then(m)
 * is m.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EmptyModifier implements UiModifier {
    public static final EmptyModifier Empty = new EmptyModifier();

    @Override
    public final boolean all(Function1 function1) {
        return true;
    }

    @Override
    public final Object foldIn(Object obj, Function2 function2) {
        return obj;
    }

    @Override
    public final UiModifier then(UiModifier modifier) {
        return modifier;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}
