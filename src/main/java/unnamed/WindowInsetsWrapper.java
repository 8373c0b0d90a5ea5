/*
 * Wraps platform WindowInsets in an InsetsImpl chosen by the running SDK level, so callers use one
 * type across platform versions. createForView also loads root-view data into that implementation
 * when the view is attached. Equality and hashing defer to the implementation. getPlatformInsets
 * returns the wrapped WindowInsets only when the implementation is a WrappedInsetsImpl. insetBy
 * shrinks inset values without letting any edge go negative.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

public final class WindowInsetsWrapper {
    public static WindowInsetsWrapper EMPTY_INSETS;
    public final InsetsImpl impl;

    // Shared instance picked by platform level
    static {
        // Level 34 and above uses Api34Impl, levels 30 to 33 use Api30Impl, and lower levels use
        // InsetsImpl.EMPTY.
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 34) {
            EMPTY_INSETS = Api34Impl.INSTANCE;
        } else if (sdkVersion >= 30) {
            EMPTY_INSETS = Api30Impl.INSTANCE;
        } else {
            EMPTY_INSETS = InsetsImpl.EMPTY;
        }
    }

    public WindowInsetsWrapper(WindowInsets windowInsets) {
        int sdkVersion = Build.VERSION.SDK_INT;

        // The first threshold met wins. For example, level 32 fails the 35 and 34 tests and gets
        // Api31Impl, and any level below 28 gets Api27Impl.
        if (sdkVersion >= 35) {
            this.impl = new Api35Impl(this, windowInsets);
        } else if (sdkVersion >= 34) {
            this.impl = new Api34Impl(this, windowInsets);
        } else if (sdkVersion >= 31) {
            this.impl = new Api31Impl(this, windowInsets);
        } else if (sdkVersion >= 30) {
            this.impl = new Api30Impl(this, windowInsets);
        } else if (sdkVersion >= 29) {
            this.impl = new Api29Impl(this, windowInsets);
        } else if (sdkVersion >= 28) {
            this.impl = new Api28Impl(this, windowInsets);
        } else {
            this.impl = new Api27Impl(this, windowInsets);
        }
    }

    /**
     * Each edge is reduced by its amount and clamped at zero. For example, left 10 inset by 15
     * becomes 0.
     */
    public static InsetValues insetBy(InsetValues insets, int left, int top, int right, int bottom) {
        int newLeft = Math.max(0, insets.left - left);
        int newTop = Math.max(0, insets.top - top);
        int newRight = Math.max(0, insets.right - right);
        int newBottom = Math.max(0, insets.bottom - bottom);

        // When no edge changed, for instance when all amounts are zero, the same object is
        // returned instead of a new one.
        if (newLeft == insets.left && newTop == insets.top && newRight == insets.right && newBottom == insets.bottom) {
            return insets;
        }
        return InsetValues.of(newLeft, newTop, newRight, newBottom);
    }

    public static WindowInsetsWrapper createForView(WindowInsets windowInsets, View view) {
        // requireNonNull throws NullPointerException for null insets. A null view is allowed and
        // only skips the root-view step.
        WindowInsetsWrapper wrapper = new WindowInsetsWrapper(Objects.requireNonNull(windowInsets));

        if (view != null && view.isAttachedToWindow()) {
            int defaultTypes = WindowInsetsAnimationHelper.DEFAULT_VALUE;
            WindowInsetsWrapper rawViewInsets = ViewInsetsHelper.getInsetsFromView(view);
            InsetsImpl impl = wrapper.impl;

            // The impl stores the view's own insets and then the root view before applyRootInsets
            // gets that root view. finishInsets runs after these, and the system UI visibility is
            // set last.
            impl.setRootInsets(rawViewInsets);
            View rootView = view.getRootView();
            impl.setRootView(rootView);
            impl.applyRootInsets(rootView);
            impl.finishInsets();

            int sysUiVis = view.getWindowSystemUiVisibility();
            impl.setSystemUiVisibility(sysUiVis);
        }
        
        return wrapper;
    }

    public final WindowInsets getPlatformInsets() {
        InsetsImpl impl = this.impl;
        // Any implementation that is not a WrappedInsetsImpl yields null here.
        if (impl instanceof WrappedInsetsImpl) {
            return ((WrappedInsetsImpl) impl).platformInsets;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowInsetsWrapper)) {
            return false;
        }
        WindowInsetsWrapper other = (WindowInsetsWrapper) obj;
        // Two wrappers are equal when their implementations are equal under Objects.equals, which
        // also treats two null implementations as equal.
        return Objects.equals(this.impl, other.impl);
    }

    @Override
    public final int hashCode() {
        InsetsImpl impl = this.impl;
        // A null implementation hashes to 0, matching the equality above.
        if (impl == null) {
            return 0;
        }
        return impl.hashCode();
    }
    
    /**
     * The no-argument constructor always uses a plain InsetsImpl, whatever the SDK level.
     */
    public WindowInsetsWrapper() {
        this.impl = new InsetsImpl(this);
    }
    
}
