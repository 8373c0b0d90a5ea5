/*
 * Passes handwriting gesture calls on to the target field inherited from HandwritingDelegateBase,
 * and does nothing when that target is null.
 */
package unnamed;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

public final class HandwritingDelegate extends HandwritingDelegateBase {
    @Override
    public final void performHandwritingGesture(HandwritingGesture handwritingGesture, Executor executor, IntConsumer intConsumer) {
        // The target is read into a local once, so the null check and the call use the same
        // reference.
        HandwritingTarget ht = this.target;
        if (ht != null) {
            ht.performHandwritingGesture(handwritingGesture, executor, intConsumer);
        }
    }

    @Override
    public final boolean previewHandwritingGesture(PreviewableHandwritingGesture previewableHandwritingGesture, CancellationSignal cancellationSignal) {
        HandwritingTarget ht = this.target;
        if (ht != null) {
            return ht.previewHandwritingGesture(previewableHandwritingGesture, cancellationSignal);
        }
        // With no target, false is returned and no preview is reported.
        return false;
    }

    /**
     * Both arguments go straight to the base class, which owns the target read by the two
     * overrides.
     */
    public HandwritingDelegate(HandwritingTarget handwritingTarget, EventListener eventListener) {
        super(handwritingTarget, eventListener);
    }
}
