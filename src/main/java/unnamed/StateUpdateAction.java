/*
 * Lets one class serve many no-argument callbacks: the index given at construction picks which
 * action runs on the shared ObservableValue. Most cases write a fixed value (true, false, null or
 * a MainDestination) and return Unit. A few instead read the value and return it, cast or invoked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateUpdateAction implements Function0 {
    public final int index;
    public final ObservableValue state;

    public StateUpdateAction(int i, ObservableValue mutableState) {
        this.index = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        ObservableValue mutableState = this.state;
        // Any index outside 0 to 15 reaches the default branch.
        switch (i) {
            case 0:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                PanelBinder.setFlag(mutableState, false);
                return Unit.INSTANCE;
            case 2:
                mutableState.setValue(MainDestination.ACCOUNT);
                return Unit.INSTANCE;
            case 3:
                mutableState.setValue(MainDestination.HOME);
                return Unit.INSTANCE;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                // The stored value must be a Function0; its result is cast to LazyItemProvider and
                // returned.
                return (LazyItemProvider) ((Function0) mutableState.getValue()).invoke();
            case 8:
                // Wraps the stored Function1 in a new ListContentScope each time it is called.
                return new ListContentScope((Function1) mutableState.getValue());
            case 9:
                LayoutAnchor anchor = (LayoutAnchor) mutableState.getValue();
                // A null value is logged and reported through ComposeWarnings.fail; if that call
                // returns, null is passed back.
                if (anchor == null) {
                    Log2.error("Required value was null.");
                    ComposeWarnings.fail();
                    anchor = null;
                }
                return anchor;
            case 10:
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 13:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                // Flips the stored Boolean. A null or non-Boolean value throws when it is cast or
                // unboxed.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 15:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // Unlike case 9, this branch returns the value without a null check.
                return (LayoutAnchor) mutableState.getValue();
        }
    }
}
