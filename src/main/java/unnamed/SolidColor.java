/*
 * Brush painting one packed color. applyTo writes that color into the paint, scaled by alpha, and
 * clears any shader. interpolate blends toward another SolidColor.
 */
package unnamed;

import android.graphics.Shader;

import kotlin.ULong;

public final class SolidColor extends Brush implements Interpolator3 {
    public final long value;

    public SolidColor(long value) {
        this.value = value;
    }

    @Override
    public final Object interpolate(float fraction, Object other) {
        // A null target blends toward Color2.defaultValue; any target that is not a SolidColor
        // gives null.
        if (other == null) {
            other = new SolidColor(Color2.defaultValue);
        }
        if (other instanceof SolidColor) {
            return new SolidColor(Lifecycle.lerpColor(this.value, ((SolidColor) other).value, fraction));
        }
        return null;
    }

    @Override
    public final void applyTo(float alpha, long size, DebugBoundsPaint p) {
        // Paint alpha is reset to 1 because opacity is carried in the color itself.
        p.setAlpha(1.0f);
        long v = this.value;
        // Brush alpha is multiplied into the color's own alpha, e.g. color alpha 0.8 with alpha
        // 0.5 gives 0.4.
        if (alpha != 1.0f) {
            v = Color2.withAlpha(Color2.alpha(v) * alpha, v);
        }
        p.setColor(v);
        // Any shader on the paint is removed so only the color applies.
        if (((Shader) p.shader) != null) {
            p.setShader(null);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SolidColor)) {
            return false;
        }
        // value is compared and hashed as an unsigned long packed color.
        if (!ULong.equals_impl0(this.value, ((SolidColor) other).value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ULong.hashCode_impl(this.value);
    }

    @Override
    public final String toString() {
        return Strings.concat("SolidColor(value=", Color2.describe(this.value), ")");
    }
}
