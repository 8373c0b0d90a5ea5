/*
 * A two-argument composable function that renders the bottom navigation bar from a stored
 * destination, callback and position. Each kind value takes the same call, with flags computed
 * from 1 rather than from the caller.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RetryContent implements Function2 {
    public final int kind;
    public final MainDestination state;
    public final Function1 callback;
    public final int position;

    /**
     * The changed argument is accepted but not stored.
     */
    public RetryContent(MainDestination mainDestination, Function1 function1, int position, int changed, int kind) {
        this.kind = kind;
        this.state = mainDestination;
        this.callback = function1;
        this.position = position;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        switch (kind) {
            case 0: {
                int flags = SharedHelpers.interleaveBits(1);
                AppStoreComposables.BottomNavBar(state, callback, position, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = SharedHelpers.interleaveBits(1);
                AppStoreComposables.BottomNavBar(state, callback, position, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
