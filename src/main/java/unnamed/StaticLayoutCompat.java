/*
 * Turns off setUseBoundsForWidth on a StaticLayout builder, so line width stays measured by
 * advances.
 */
package unnamed;

import android.text.StaticLayout;

public abstract class StaticLayoutCompat {
    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }
}
