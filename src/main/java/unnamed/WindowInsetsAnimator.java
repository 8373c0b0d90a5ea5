package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import com.renvilor.vyxelapps.R;

import java.util.Objects;

/**
 * Compares the insets applied to a view with the last ones it received and animates the types
 * whose insets grew or shrank.
 */
public final class WindowInsetsAnimator implements android.view.View.OnApplyWindowInsetsListener {

    public final InsetsAnimationCallback originalListener;

    public WindowInsetsAnimator(View view, InsetsAnimationCallback listener) {
        this.originalListener = listener;
        WindowInsetsWrapper rootInsets = ViewInsets.rootInsets(view);
        WindowInsetsWrapper copy;
        if (rootInsets != null) {
            int sdk = Build.VERSION.SDK_INT;
            // The copy is built with the builder for the running SDK level. It stays null when the
            // view has no root insets yet.
            copy = (sdk >= 36 ? new InsetsBuilderApi36(rootInsets)
                    : sdk >= 35 ? new InsetsBuilderApi35(rootInsets)
                    : sdk >= 34 ? new InsetsBuilderApi34(rootInsets)
                    : sdk >= 31 ? new InsetsBuilderApi31(rootInsets)
                    : sdk >= 30 ? new InsetsBuilderApi30(rootInsets)
                    : sdk >= 29 ? new InsetsBuilderApi29(rootInsets)
                    : new InsetsBuilderBase(rootInsets)).build();
        } else {
            copy = null;
        }
        lastInsets = copy;
    }

    public WindowInsetsWrapper lastInsets;

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // Initialize lastInsets if the view has not been laid out yet.
        if (!view.isLaidOut()) {
            lastInsets = WindowInsetsWrapper.createForView(insets, view);
            // With a listener tag set, the insets are returned untouched
            if (view.getTag(R.id.tag_on_apply_window_listener) != null) {
                return insets;
            }

            return view.onApplyWindowInsets(insets);
        }

        WindowInsetsWrapper wrapperWithView = WindowInsetsWrapper.createForView(insets, view);
        WindowInsetsImpl platformInsets = wrapperWithView.impl;

        // Fall back to the root insets of the view
        if (lastInsets == null) {
            lastInsets = ViewInsets.rootInsets(view);
        }

        if (lastInsets == null) {
            // If we don't have a previous insets value, update lastInsets and let it propagate further
            lastInsets = wrapperWithView;

            if (view.getTag(R.id.tag_on_apply_window_listener) != null) {
                return insets;
            }

            return view.onApplyWindowInsets(insets);
        }

        // Compare the last dispatched insets with the current applied insets to find the types
        // that should animate
        InsetsAnimationCallback listener = InsetsAnimationSupport.getAnimationCallback(view);

        // lastInsets is left unchanged here, so a later, different value is still compared with
        // the older baseline.
        if (listener != null && Objects.equals(listener.lastDispatchedInsets, wrapperWithView)) {
            // These insets were already dispatched to the callback
            if (view.getTag(R.id.tag_on_apply_window_listener) != null) {
                return insets;
            }

            return view.onApplyWindowInsets(insets);
        }

        int diffType = 0;
        int typesWithVisibilityChanges = 0;

        // Checks each single-bit type mask: 1, 2, 4 and so on up to 512, ten types in all.
        for (int i = 1; i <= 512; i <<= 1) {
            InsetValues currentInsets = platformInsets.getInsets(i);
            InsetValues lastInset = lastInsets.impl.getInsets(i);

            // These flags record whether any edge shrank and whether any edge grew. A type with
            // one edge growing and another shrinking sets both and is not animated.
            boolean previouslyVisible = lastInset.left > currentInsets.left
                    || lastInset.top > currentInsets.top
                    || lastInset.right > currentInsets.right
                    || lastInset.bottom > currentInsets.bottom;

            boolean currentlyVisible = currentInsets.left > lastInset.left
                    || currentInsets.top > lastInset.top
                    || currentInsets.right > lastInset.right
                    || currentInsets.bottom > lastInset.bottom;

            // Types that only grew or only shrank are recorded
            if (previouslyVisible != currentlyVisible) {
                if (currentlyVisible) {
                    // Types that grew, for example a bottom inset going from 0 to 300, go to
                    // diffType. Types that shrank go to the other mask.
                    diffType |= i;
                } else {
                    typesWithVisibilityChanges |= i;
                }
            }
        }

        // Combine visibility changes and diff types for easier use below
        int changedTypes = diffType | typesWithVisibilityChanges;

        if (changedTypes == 0) {
            // If there are no diff types, exit early
            lastInsets = wrapperWithView;

            if (view.getTag(R.id.tag_on_apply_window_listener) != null) {
                return insets;
            }

            return view.onApplyWindowInsets(insets);
        }

        WindowInsetsWrapper finalLastInsets = lastInsets;

        // Create an interpolator based on what is animating and how
        Interpolator interpolator = null;
        // Bit 8 takes priority over the 0x207 bits, and growth over shrinkage. The interpolator
        // stays null when only other types changed.
        if ((diffType & 8) != 0) {
            interpolator = InsetsAnimationSupport.SHOW_IME_INTERPOLATOR;
        } else if ((typesWithVisibilityChanges & 8) != 0) {
            interpolator = InsetsAnimationSupport.HIDE_IME_INTERPOLATOR;
        } else if ((diffType & 0x207) != 0) {
            interpolator = InsetsAnimationSupport.SHOW_SYSTEM_BARS_INTERPOLATOR;
        } else if ((typesWithVisibilityChanges & 0x207) != 0) {
            interpolator = InsetsAnimationSupport.HIDE_SYSTEM_BARS_INTERPOLATOR;
        }

        InsetsAnimationState animationCallback = new InsetsAnimationState(
                changedTypes,
                interpolator,
                ((changedTypes & 8) != 0) ? 160L : 250L);
        animationCallback.impl.setFraction(0.0f);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(animationCallback.impl.getDurationMillis());
        // Lower and upper bounds of the animated insets
        InsetValues targetInsets = platformInsets.getInsets(changedTypes);
        InsetValues currentInsets = finalLastInsets.impl.getInsets(changedTypes);
        // The bounds are the per-edge min and max over all changed types combined. A bottom edge
        // going from 0 to 300 gives lower 0 and upper 300.
        InsetValues lowerBound = InsetValues.of(
                Math.min(targetInsets.left, currentInsets.left),
                Math.min(targetInsets.top, currentInsets.top),
                Math.min(targetInsets.right, currentInsets.right),
                Math.min(targetInsets.bottom, currentInsets.bottom));
        InsetValues upperBound = InsetValues.of(
                Math.max(targetInsets.left, currentInsets.left),
                Math.max(targetInsets.top, currentInsets.top),
                Math.max(targetInsets.right, currentInsets.right),
                Math.max(targetInsets.bottom, currentInsets.bottom));

        SavedStateHolder controller = new SavedStateHolder(
                8,
                lowerBound,
                upperBound);
        // Prepare is dispatched with the new insets before the animator is set up to start.
        InsetsAnimationSupport.dispatchPrepare(view, animationCallback, wrapperWithView, false);

        // Update the insets on every animation frame
        animator.addUpdateListener(new InsetsUpdateListener(
                animationCallback,
                wrapperWithView,
                finalLastInsets,
                changedTypes,
                view));
        animator.addListener(new InsetsAnimationEndListener(animationCallback, view));
        StartAnimationAction postCallback = new StartAnimationAction(view, animationCallback, controller, animator);

        // Register the start action for the next pre-draw pass
        if (view != null) {
            PreDrawCallback preDrawCallback = new PreDrawCallback(view, postCallback);
            // The animator starts on the next pre-draw pass rather than immediately. The same
            // callback also listens for attach-state changes.
            view.getViewTreeObserver().addOnPreDrawListener(preDrawCallback);
            view.addOnAttachStateChangeListener(preDrawCallback);
        } else {
            ComposeWarnings.failNull("view == null");
        }

        // Updated at once to the target insets, so the next call compares against them rather than
        // values mid-animation.
        lastInsets = wrapperWithView;

        // In every branch, a set listener tag returns the insets without calling the view's own
        // onApplyWindowInsets.
        if (view.getTag(R.id.tag_on_apply_window_listener) != null) {
            return insets;
        }

        return view.onApplyWindowInsets(insets);
    }
}
