/*
 * Bridges Android Drawable callbacks to a DrawableOwner: invalidation bumps the owner's
 * invalidation counter and republishes its drawable's size, while scheduling calls go to a shared
 * Handler from LazyDefaults.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import kotlin.Lazy;

public final class DrawableCallback implements Drawable.Callback {
    public final DrawableOwner owner;

    public DrawableCallback(DrawableOwner drawableOwner) {
        this.owner = drawableOwner;
    }

    /**
     * Each call raises the counter by exactly one; the size comes from the owner's drawable, not
     * from the argument.
     */
    public final void invalidateDrawable(Drawable drawable) {
        drawable.getClass();
        DrawableOwner drawableOwner = this.owner;
        ParcelableMutableState parcelableMutableState = drawableOwner.invalidations;
        parcelableMutableState.setValue(Integer.valueOf(((Number) parcelableMutableState.getValue()).intValue() + 1));
        Drawable ownerDrawable = drawableOwner.drawable;
        Lazy lazy = LazyDefaults.lazyInstance;
        long size;
        if (ownerDrawable.getIntrinsicWidth() < 0 || ownerDrawable.getIntrinsicHeight() < 0) {
            // unspecified size (both dimensions NaN)
            size = 9205357640488583168L;
        } else {
            size = SizeUtils.packSize(ownerDrawable.getIntrinsicWidth(), ownerDrawable.getIntrinsicHeight());
        }
        drawableOwner.size.setValue(new Size(size));
    }

    /**
     * j is an absolute time passed to Handler.postAtTime, which measures it on the uptimeMillis
     * clock.
     */
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        drawable.getClass();
        runnable.getClass();
        ((Handler) LazyDefaults.lazyInstance.getValue()).postAtTime(runnable, j);
    }

    /**
     * removeCallbacks drops every pending post of this runnable on that Handler.
     */
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        drawable.getClass();
        runnable.getClass();
        ((Handler) LazyDefaults.lazyInstance.getValue()).removeCallbacks(runnable);
    }
}
