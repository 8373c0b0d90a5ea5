/*
 * A two-mode Runnable that stores its arguments in four generic fields; only the constructor that
 * ran decides the mode. In mode 0 it asks the source web view's client for a message of the given
 * type aimed at the target web view, puts the data under "data" and sends the message through the
 * source. In mode 1 it dispatches an insets-animation start on a view and then starts a value
 * animator.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class DeferredViewTask implements Runnable {
    public final int mode;
    public final View view;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public DeferredViewTask(BridgeWebView source, BridgeWebView webView, String type, String data) {
        this.mode = 0;
        this.target = source;
        this.view = webView;
        this.payload = type;
        this.extra = data;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Object field2 = this.extra;
        Object obj = this.payload;
        Object field3 = this.target;
        View field4 = this.view;
        switch (i) {
            case 0: {
                BridgeWebView webView = (BridgeWebView) field4;
                BridgeWebView source = (BridgeWebView) field3;
                WebClientBase webClientBase = source.client;
                // If the source has no client attached, the message is dropped and nothing is
                // sent.
                if (webClientBase != null) {
                    BridgeMessage message = webClientBase.createMessage(webView, (String) obj);
                    String data = (String) field2;
                    message.fields.put("data", data);
                    source.send(message);
                }
                return;
            }
            default:
                // The start dispatch runs before start(), so the start callback has fired by the
                // time the animator begins.
                InsetsAnimationHelper.dispatchOnStart(field4, (InsetsAnimation) field3, (SavedStateHolder) obj);
                ((ValueAnimator) field2).start();
                return;
        }
    }

    public DeferredViewTask(View view, InsetsAnimation animation, SavedStateHolder savedStateHolder, ValueAnimator valueAnimator) {
        this.mode = 1;
        this.view = view;
        this.target = animation;
        this.payload = savedStateHolder;
        this.extra = valueAnimator;
    }
}
