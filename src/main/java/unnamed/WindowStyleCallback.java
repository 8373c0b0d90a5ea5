/*
 * Callback that applies a style to a window and its view, given two slots plus enabled and
 * night-mode flags.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public interface WindowStyleCallback {
    void applyWindowStyle(Slot ownerCompanionSlot, Slot parentCompanionSlot,
                          Window window, View view, boolean enabled, boolean nightMode);
}
