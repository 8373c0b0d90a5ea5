/*
 * Wraps a mutable value and a callback into one Function1 whose variant chooses the argument type
 * and the order of the two updates.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSetter implements Function1 {
    public final MutableValue state;
    public final Function1 callback;
    public final int variant;

    public StateSetter(Function1 callback, MutableValue state, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        int variant = this.variant;
        MutableValue state = this.state;
        Function1 callback = this.callback;
        switch(variant) {
            // The ReleaseInfo is passed to the callback first, and only then is the state set to
            // false.
            case 0:
                ReleaseInfo releaseInfo = (ReleaseInfo)arg;
                releaseInfo.getClass();
                callback.invoke(releaseInfo);
                state.setValue(false);
                return Unit.INSTANCE;
            case 1:
                // For the string variants the state is written before the callback runs, so the
                // callback already sees the new value; null input throws before either step.
                String newValue = (String)arg;
                newValue.getClass();
                state.setValue(newValue);
                callback.invoke(newValue);
                return Unit.INSTANCE;
            default:
                String updatedValue = (String)arg;
                updatedValue.getClass();
                state.setValue(updatedValue);
                callback.invoke(updatedValue);
                return Unit.INSTANCE;
        }
    }
}
