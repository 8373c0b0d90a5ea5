/*
 * Maps a value in [rangeStart, rangeEnd] onto a path between two points, either a straight segment
 * or a quarter of an ellipse, so that equal steps in the value cover equal distances along the
 * curve. The constructor measures the quarter arc and builds a 101-entry table that turns an
 * arc-length fraction into an angle fraction. update turns a value into an angle and stores its
 * sine and cosine, which derivativeX and derivativeY read, so update has to run before either of
 * them.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class ArcEasing {
    public final float arcLength;
    public float cosValue;
    public final float dirX;
    public final float dirY;
    public final float endX;
    public final float endY;
    public final boolean isLinear;
    /**
     * Indexed by arc-length percent from 0 to 100; each entry is the matching fraction of the
     * quarter turn, from 0 to 1.
     */
    public final float[] lookupTable;
    public final float originX;
    public final float originY;
    public final float rangeEnd;
    public final float rangeStart;
    /**
     * Arc length per unit of the input range, used by the derivatives as the constant speed.
     */
    public final float scaledLength;
    public final float sign;
    public final float startX;
    public final float startY;
    public final float inverseRange;
    public float sinValue;

    public ArcEasing(int orientation, float rangeStart, float rangeEnd, float startX, float startY, float endX, float endY) {
        boolean linear;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        float dx = endX - startX;
        float dy = endY - startY;
        // Modes 4 and 5 mirror the arc depending on the vertical direction; mode 1 always does
        boolean flipped = orientation == 1 || (orientation != 4 ? orientation == 5 && dy < 0.0f : dy > 0.0f);
        this.sign = flipped ? -1.0f : 1.0f;
        // A range whose end equals its start makes this factor infinite under float division.
        this.inverseRange = 1.0f / (rangeEnd - rangeStart);
        this.lookupTable = new float[101];
        // Mode 3, or a move under 0.001 on either axis, takes the straight-line case. originX and
        // originY then hold the displacement per unit of range rather than a point, and dirX and
        // dirY are NaN, so the derivative methods return NaN here.
        if (orientation == 3 || Math.abs(dx) < 0.001f || Math.abs(dy) < 0.001f) {
            this.arcLength = (float) Math.hypot(dy, dx);
            this.scaledLength = this.arcLength * this.inverseRange;
            this.originX = dx * this.inverseRange;
            this.originY = dy * this.inverseRange;
            this.dirX = Float.NaN;
            this.dirY = Float.NaN;
            linear = true;
        } else {
            float sign = this.sign;
            this.dirX = dx * sign;
            this.dirY = (-sign) * dy;
            // The ellipse centre is a corner of the box spanned by the two points: start X with
            // end Y, or end X with start Y when flipped.
            this.originX = flipped ? endX : startX;
            this.originY = flipped ? startY : endY;
            // Cumulative per-degree lengths go into the shared HashHelper.arcTable, which every
            // construction overwrites as scratch space.
            float[] table = HashHelper.arcTable;
            float negDy = startY - endY;
            int step = 1;
            float length = 0.0f;
            float prevX = 0.0f;
            float prevY = negDy;
            // Accumulate the arc length over a quarter turn in 90 steps
            while (true) {
                // step*90/90 is just step, so the angle is step degrees in radians; x and y trace
                // from (0, negDy) at zero degrees to (dx, 0) at ninety.
                double angle = (float) (((step * 90.0d) / 90.0f) * 0.017453292519943295d);
                float sin = (float) Math.sin(angle);
                float cos = (float) Math.cos(angle);
                float x = sin * dx;
                float y = cos * negDy;
                length += (float) Math.hypot(x - prevX, y - prevY);
                table[step] = length;
                if (step == 90) {
                    this.arcLength = length;
                    // After the division, entries 1 to 90 rise to exactly 1.0 at index 90.
                    for (int k = 1; k <= 90; k++) {
                        table[k] = table[k] / length;
                    }
                    // Invert the normalized arc lengths into a table of angle fractions
                    for (int index = 0; index < 101; index++) {
                        float fraction = index / 100.0f;
                        // A nonnegative result is an exact step; -1 maps to angle 0; any other
                        // value gives insertion = -found, which interpolates between
                        // table[insertion-2] and table[insertion-1]. For example, fraction 0.5
                        // with found = -40 gives ((0.5 - table[38]) / (table[39] - table[38]) +
                        // 38) / 90.
                        int found = ArraysKt.j(table, fraction);
                        if (found >= 0) {
                            this.lookupTable[index] = found / 90.0f;
                        } else if (found == -1) {
                            this.lookupTable[index] = 0.0f;
                        } else {
                            int insertion = -found;
                            float lower = table[insertion - 2];
                            this.lookupTable[index] = (((fraction - lower) / (table[insertion - 1] - lower)) + (insertion - 2)) / 90.0f;
                        }
                    }
                    this.scaledLength = this.arcLength * this.inverseRange;
                    linear = false;
                    break;
                } else {
                    step++;
                    prevX = x;
                    prevY = y;
                }
            }
        }
        this.isLinear = linear;
    }

    /**
     * Tangent at the current angle: the direction (dirX*cos, -dirY*sin) is divided by its length
     * and scaled by scaledLength, so speed stays constant along the arc. It reads the sine and
     * cosine left by update.
     */
    public final float derivativeX() {
        float x = this.dirX * this.cosValue;
        float hypot = (float) Math.hypot(x, (-this.dirY) * this.sinValue);
        return (this.scaledLength / hypot) * x * this.sign;
    }

    /**
     * Built the same way as derivativeX, but returns the vertical component.
     */
    public final float derivativeY() {
        float x = this.dirX * this.cosValue;
        float y = (-this.dirY) * this.sinValue;
        float hypot = (float) Math.hypot(x, y);
        return (this.scaledLength / hypot) * y * this.sign;
    }

    public final void update(float value) {
        float progress;
        // With sign -1 the value is measured back from rangeEnd, so the curve runs in reverse;
        // values outside the range clamp to 0 or 1.
        float normalized = this.inverseRange * (this.sign == -1.0f ? this.rangeEnd - value : value - this.rangeStart);
        if (normalized <= 0.0f) {
            progress = 0.0f;
        } else if (normalized >= 1.0f) {
            progress = 1.0f;
        } else {
            // For example, normalized 0.257 gives scaled 25.7 and index 25, so progress =
            // table[25] + 0.7 * (table[26] - table[25]). index stays at or below 99 because
            // normalized is below 1.
            float scaled = normalized * 100.0f;
            int index = (int) scaled;
            float[] table = this.lookupTable;
            float lower = table[index];
            progress = ((table[index + 1] - lower) * (scaled - index)) + lower;
        }
        // progress scales a quarter turn, since 1.5707964 is pi/2.
        double angle = progress * 1.5707964f;
        this.sinValue = (float) Math.sin(angle);
        this.cosValue = (float) Math.cos(angle);
    }
}
