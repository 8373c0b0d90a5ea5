/*
 * Declares a font-scale getter plus operations that turn floats into longs and interpolate float
 * values.
 */
package unnamed;

public interface FloatAnimator {
    float getFontScale();

    long scaleToLong(float pxValue);

    float lerp(float pxStart, float pxEnd);

    float interpolate(float pxStart, long fraction);

    float interpolateWithDuration(float pxStart, float pxEnd, long fraction);
}
