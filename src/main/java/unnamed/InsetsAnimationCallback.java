/*
 * Keeps host's insets state in step with the view's window insets. a() records each insets object
 * and always writes its type-8 part to host.r. It also writes host.s and applies the insets with
 * pq4.b, but only while neither inProgress nor ended is set. l() sets both flags, n() clears
 * inProgress, and k() clears both, applies the saved insets to host.s and host.r, and then drops
 * them. Attaching the view requests a new insets pass.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.List;

public final class InsetsAnimationCallback extends ag0 implements Runnable, ps2, View.OnAttachStateChangeListener {
    public final pq4 host;
    public lq4 lastInsets;
    public boolean ended;
    public boolean inProgress;

    public InsetsAnimationCallback(pq4 host) {
        super(!host.t ? 1 : 0);
        this.host = host;
    }

    @Override  // unnamed.ps2
    public lq4 a(View view, lq4 insets) {
        this.lastInsets = insets;
        pq4 host = this.host;
        iq4 impl = insets.a;
        host.r.f(ok4.b(impl.h(8)));
        if(this.inProgress) {
            // Only on API level 30 is the update reposted to run(). run() still applies it if no
            // n() or k() call has cleared inProgress in the meantime.
            if(Build.VERSION.SDK_INT == 30) {
                view.post(((Runnable)this));
            }
        }
        else if(!this.ended) {
            host.s.f(ok4.b(impl.h(8)));
            pq4.b(host, insets);
        }

        // When host.t is set, lq4.b is returned in place of the received insets, both here and in
        // m().
        return host.t ? lq4.b : insets;
    }

    @Override  // unnamed.ag0
    public void k(rp4 animation) {
        this.inProgress = false;
        this.ended = false;
        lq4 insets = this.lastInsets;
        // If the animation's b() is zero, nothing is applied, but lastInsets is still
        // cleared.
        if(animation.a.b() != 0L) {
            if(insets != null) {
                iq4 impl = insets.a;
                pq4 host = this.host;
                host.s.f(ok4.b(impl.h(8)));
                host.r.f(ok4.b(impl.h(8)));
                pq4.b(host, insets);
            }
        }

        this.lastInsets = null;
    }

    @Override  // unnamed.ag0
    public void l() {
        this.inProgress = true;
        this.ended = true;
    }

    @Override  // unnamed.ag0
    public lq4 m(lq4 insets, List runningAnimations) {
        pq4 host = this.host;
        pq4.b(host, insets);
        return host.t ? lq4.b : insets;
    }

    @Override  // unnamed.ag0
    public ni3 n(rp4 animation, ni3 bounds) {
        this.inProgress = false;
        return bounds;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        view.requestApplyInsets();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }

    @Override  // java.lang.Runnable
    public void run() {
        if(this.inProgress) {
            this.inProgress = false;
            this.ended = false;
            lq4 insets = this.lastInsets;
            if(insets != null) {
                pq4 host = this.host;
                host.s.f(ok4.b(insets.a.h(8)));
                pq4.b(host, insets);
                this.lastInsets = null;
            }
        }
    }
}
