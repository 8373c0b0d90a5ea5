/*
 * Places content of a given size inside the available space by a bias, mirrored for right-to-left
 * layouts. Equality and hashing depend only on the bias.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class HorizontalBias implements SizeResolver {
    public final float bias;

    public HorizontalBias(float bias) {
        this.bias = bias;
    }

    @Override
    public final int resolve(int size, int space, LayoutDirection layoutDirection) {
        float adjustedBias = this.bias;
        if (layoutDirection != LayoutDirection.Ltr) {
            adjustedBias = -1.0F * adjustedBias;
        }

        // Half the free space times (1 + bias). Size 20 in space 100 with bias 0.5 gives 60 for
        // LTR and 20 for RTL.
        return Math.round(((float)(space - size) / 2.0F) * (1.0F + adjustedBias));
    }

    @Override
    public final boolean equals(Object object) {
        return this == object || (object instanceof HorizontalBias) && Float.compare(this.bias, ((HorizontalBias)object).bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        return "Horizontal(bias=" + this.bias + ")";
    }
}
