/*
 * Zero-argument callback that resets a position holder to 0 and then runs either the open or the
 * closed action, depending on whether the captured install action is Open. The munmber field picks
 * one of two branches that do the same work: one switches on the enum, the other compares with ==.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvoker implements Function0 {
    public final int munmber;
    public final PositionHolder scope;
    public final InstallAction visibility;
    public final Function0 onOpen;
    public final Function0 onClosed;

    public ConditionalInvoker(PositionHolder scope, InstallAction visibility, Function0 onOpen, Function0 onClosed, int munmber) {
        this.munmber = munmber;
        this.scope = scope;
        this.visibility = visibility;
        this.onOpen = onOpen;
        this.onClosed = onClosed;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.munmber;
        Function0 closedAction = this.onClosed;
        Function0 openAction = this.onOpen;
        InstallAction installType = this.visibility;
        PositionHolder scope = this.scope;
        switch (variant) {
            case 0:
                ((PositionHolderImpl) scope).setPosition(0);
                // Every value other than Open goes to the closed action. A null visibility throws
                // NullPointerException in this switch, whereas the == check below sends null to
                // the closed action.
                switch (installType) {
                    case Open:
                        openAction.invoke();
                        break;
                    default:
                        closedAction.invoke();
                        break;
                }
                return Unit.INSTANCE;
            default:
                ((PositionHolderImpl) scope).setPosition(0);
                if (installType == InstallAction.Open) {
                    openAction.invoke();
                } else {
                    closedAction.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
