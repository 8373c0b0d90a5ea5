/*
 * Runs one of several fixed operations on a Controller, chosen by the actionId given at
 * construction, each time it is invoked as a no-argument function. Ids 0 and 4 both navigate back
 * through ContextScope.goPrevious. Ids 1 to 6 act on target.sheet or scroll a view. Any other id
 * either dispatches the cancellable session's callback or cancels the pending action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int actionId;
    public final Controller target;

    public ActionRunner(Controller target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 4 return Unit and every other branch returns Boolean true, so the result type
        // depends on the id.
        switch (this.actionId) {
            case 0:
                ContextScope.goPrevious(this.target);
                return Unit.INSTANCE;
            case 1:
                this.target.sheet.setVisible(true);
                return true;
            case 2:
                this.target.sheet.setExpanded(true);
                return true;
            case 3:
                this.target.sheet.collapse();
                return true;
            case 4:
                ContextScope.goPrevious(this.target);
                return Unit.INSTANCE;
            case 5:
                this.target.sheet.reset();
                return true;
            case 6:
                // The selection index is read when invoke runs, not when the runner is built, so
                // the scroll target follows later selection changes.
                final DefaultVerticalDrawerGestureHandler handler = this.target.cancellable.gestureHandler;
                final int index = this.target.selection.index;
                handler.host.view.scrollTo(index);
                return true;
            // Every id outside 0 to 6, negatives included, lands here.
            default:
                final CancellableSession session = this.target.cancellable;
                final PendingAction pending = this.target.pending;
                if (!session.isActive()) {
                    PendingAction.cancel(pending);
                } else {
                    final SessionCallback callback = session.callback;
                    // An active session with a null callback does nothing, yet this branch still
                    // returns true.
                    if (callback != null) {
                        ((DefaultSessionCallback) callback).dispatch();
                    }
                }
                return true;
        }
    }
}
