/*
 * Adapts a MenuState and a Function0 into a one-argument Kotlin function that runs the action only
 * when isActive() on the state returns false, then returns Unit. All three branches of the
 * caseIndex switch do the same thing, so the index given to the constructor does not change
 * behaviour.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CancelGuardCallback implements Function1 {
    public final int caseIndex;
    public final MenuState guard;
    public final Function0 action;

    public CancelGuardCallback(MenuState menuState, Function0 function0, int i) {
        this.caseIndex = i;
        this.guard = menuState;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        Function0 action = this.action;
        MenuState menuState = this.guard;
        // A non-null argument that is not a Throwable throws ClassCastException here; otherwise
        // the argument is ignored.
        Throwable cause = (Throwable) obj;
        switch (i) {
            case 0:
                if (!menuState.isActive()) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if (!menuState.isActive()) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (!menuState.isActive()) {
                    action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
