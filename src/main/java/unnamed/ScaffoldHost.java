/*
 * Shows lockedAppLoader's content through jv4.h, or skips it with U() when composer.R says to. It
 * then stores a wa holding changed, this and lockedAppLoader in the current scope's d field.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ScaffoldHost {
    public static final ScaffoldHost INSTANCE;

    static {
        INSTANCE = new ScaffoldHost();
    }

    public final void show(LockedAppLoader lockedAppLoader, ch1 composer, int changed) {
        composer.c0(1565826668);
        // For example, changed 0 with composer.f true gives 4, so R receives (0, true).
        int dirty = (composer.f(lockedAppLoader) ? 4 : 2) | changed;
        if(composer.R(dirty & 1, (dirty & 3) != 2)) {
            jv4.h((Function0) lockedAppLoader.c, (tw0) lockedAppLoader.v, i54.J0(1163527043, new y0(11, lockedAppLoader), composer), composer, 384, 0);
        }
        else {
            composer.U();
        }

        if3 scope = composer.t();
        if(scope != null) {
            scope.d = new wa(changed, 19, this, lockedAppLoader);
        }
    }
}
