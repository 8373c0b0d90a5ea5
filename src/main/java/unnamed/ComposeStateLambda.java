/*
 * Composable lambda that captures ten arguments, an owner and a flags value. On invoke it replays
 * them into the owner's invoke with the supplied composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeStateLambda
implements Function2 {
    public final Object arg8;
    public final Object arg4;
    public final Object arg6;
    public final RestartableLambda owner;
    public final Object arg2;
    public final Object arg5;
    /**
     * Passed through to the owner twice, once with bit 0 forced on.
     */
    public final int flags;
    public final Object arg7;
    public final Object arg3;
    public final Object arg0;
    public final Object arg1;
    public final Object arg9;

    public ComposeStateLambda(RestartableLambda owner, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, int flags) {
        this.owner = owner;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg8 = arg8;
        this.arg9 = arg9;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer)composerArg;
        ((Integer)changedArg).getClass();
        int flags = this.flags;
        // For flags 6 the owner receives 7 and 6 as its last two arguments.
        this.owner.invoke(this.arg0, this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, this.arg7, this.arg8, this.arg9, composer, flags | 1, flags);
        return Unit.INSTANCE;
    }
}
