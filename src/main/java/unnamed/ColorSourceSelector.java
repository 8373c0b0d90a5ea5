/*
 * Chooses the color spec once at construction: dynamic colors on SDK 34 and later, the default
 * null-callback spec on older systems.
 */
package unnamed;

import android.os.Build;

import kotlin.collections.CollectionsKt;

public final class ColorSourceSelector implements ColorSource {
    public final ColorSpec colorSource;

    public ColorSourceSelector() {
        ColorSpec leaf;
        if (Build.VERSION.SDK_INT >= 34) {
            leaf = DynamicColorSpec.INSTANCE;
        } else {
            leaf = NullCallbacks.DEFAULT;
        }
        this.colorSource = leaf;
        CollectionsKt.arrayListOf(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
