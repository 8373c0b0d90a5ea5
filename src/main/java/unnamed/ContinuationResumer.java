/*
 * Resumes a suspended coroutine continuation with Unit when onComplete is called, so a coroutine
 * can wait for that lifecycle callback.
 */
package unnamed;

import kotlin.Result;
import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class ContinuationResumer
        implements LifecycleCallback {

    public final CancellableContinuationImpl continuation;

    public ContinuationResumer(CancellableContinuationImpl impl) {
        this.continuation = impl;
    }

    @Override
    public final void onComplete(LifecycleOwner owner) {
        Unit unit = Unit.INSTANCE;
        Result.Companion companion = Result.Companion;
        Object value = unit;
        // Unit is wrapped as a successful Result, so resumeWith resumes the coroutine normally
        // rather than with an exception.
        Object result = Result.constructor_impl(value);
        this.continuation.resumeWith(result);
    }
}
