/*
 * Holds FlingAnimator.animate's locals (initial value, velocity, animation handle, last value)
 * across suspension, and calls animate again with itself when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class ResumeContinuation3 extends ContinuationImpl {
    public float initialValue;
    public float initialVelocity;
    public AnimationHandle animation;
    public Ref.FloatRef lastValue;
    public Object result;
    public int label;

    public ResumeContinuation3(Continuation continuation) {
        super(continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label as resuming, so animate takes its state from these
        // fields instead of from the placeholder arguments.
        this.label |= Integer.MIN_VALUE;
        return FlingAnimator.animate(null, 0.0f, 0.0f, null, null, null, this);
    }
}
