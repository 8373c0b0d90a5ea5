/*
 * Contract for drawing one item through a composable content lambda under a composer.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.Composer;

public interface ContentRenderer {
   void render(Object item, ComposableLambda content, Composer composer, int changed);
}
