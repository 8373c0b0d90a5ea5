package unnamed;

import android.view.View;

/**
 * Contract for a touch handler that reports whether it is enabled and turns a view touch into a
 * TouchResult using a density.
 */
public interface ViewTouchHandler {
    boolean isEnabled();

    TouchResult onTouch(View view, ComposeDensity density);
}
