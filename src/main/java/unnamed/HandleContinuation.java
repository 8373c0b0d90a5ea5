/*
 * Holds the state of a suspended handle call: on resume, invokeSuspend stores the result, sets the
 * top bit of label and calls handle again with two zero longs and itself as continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for a suspended {@link SuspendingHandler#handle} call. */
public final class HandleContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendingHandler handler;

    public HandleContinuation(SuspendingHandler handler, ContinuationImpl completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return handler.handle(0L, 0L, this);
    }
}
