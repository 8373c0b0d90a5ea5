/*
 * Contract for computing an int from a size, an available space and a LayoutDirection.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface SizeResolver {
    int resolve(int size, int space, LayoutDirection layoutDirection);
}
