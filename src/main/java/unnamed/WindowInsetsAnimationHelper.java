package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import com.renvilor.vyxelapps.R;

import java.util.WeakHashMap;

public abstract class WindowInsetsAnimationHelper {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new WeakHashMap<>();
    }

    /**
     * Sets or clears (null callback) the insets animation callback of the view.
     * API 30+ uses the platform callback; older versions dispatch through an
     * apply-insets listener stored in the view's tags.
     */
    public static void setWindowInsetsAnimationCallback(View view, InsetsAnimationCallback callback) {
        int sdk = Build.VERSION.SDK_INT;
        PlatformInsetsCallback platformCallback = null;
        InsetsApplyListener listener = null;
        if (sdk >= 30) {
            view.setWindowInsetsAnimationCallback(callback != null ? new PlatformInsetsCallback(callback) : platformCallback);
            return;
        }
        PathInterpolator interpolator = InsetsAnimationImpl.interpolator;
        if (callback != null) {
            listener = new InsetsApplyListener(view, callback);
        }
        // The tag is set even when listener is null, which clears any callback stored earlier.
        view.setTag(R.id.tag_window_insets_animation_callback, listener);
        // The listener is installed only when neither tag is present, so an existing compat
        // dispatcher or apply-insets listener is never replaced.
        if (view.getTag(R.id.tag_compat_insets_dispatch) == null
                && view.getTag(R.id.tag_on_apply_window_listener) == null) {
            view.setOnApplyWindowInsetsListener(listener);
        }
    }
}
