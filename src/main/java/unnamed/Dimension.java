/*
 * Wraps a single float, compared with Dp.areEqual. equals and hashCode place it among fixed zero
 * components.
 */
package unnamed;

/**
 * Compares five components, of which only the fourth varies; the others are fixed at zero.
 */
public final class Dimension {

    public final float value;

    public Dimension(float f) {
        this.value = f;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof Dimension)) {
            return false;
        }
        Dimension dimension = (Dimension) other;
        // Every comparison except the fourth uses constants, so only value carries instance data
        // into the result.
        return Dp.areEqual(0.0f, 0.0f) && Dp.areEqual(0.0f, 0.0f) && Dp.areEqual(0.0f, 0.0f) && Dp.areEqual(this.value, dimension.value) && Dp.areEqual(0.0f, 0.0f);
    }

    @Override
    public final int hashCode() {
        // Hashes the components in the same order as equals: zeros are folded in with multiplier
        // 31 around value.
        return Float.hashCode(0.0f) + StringBuilderHelper.hashFloat(this.value, StringBuilderHelper.hashFloat(0.0f, StringBuilderHelper.hashFloat(0.0f, Float.hashCode(0.0f) * 31, 31), 31), 31);
    }
}
