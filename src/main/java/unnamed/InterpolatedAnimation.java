/*
 * Holds an animation's type, duration and optional interpolator, plus a progress value that
 * callers set and read back through the interpolator.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class InterpolatedAnimation {
    public final Interpolator interpolator;
    public final long duration;
    public final int type;

    public float progress;

    public InterpolatedAnimation(int interpolatorType, Interpolator interpolator, long duration) {
        this.type = interpolatorType;
        this.interpolator = interpolator;
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * A null interpolator means linear: progress 0.25 returns 0.25.
     */
    public float getInterpolatedProgress() {
        if (interpolator != null) {
            return interpolator.getInterpolation(progress);
        } else {
            return progress;
        }
    }

    public float getMaxProgress() {
        return 1f;
    }

    /**
     * Nothing is clamped here, so values past getMaxProgress are stored as given.
     */
    public void setProgress(float progress) {
        this.progress = progress;
    }


}
