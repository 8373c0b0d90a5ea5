/*
 * Wraps a two-argument size function; toString gives fixed text whatever the function.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SizeTransform {
   public final Function2 computeSize;

   public SizeTransform(Function2 computeSize) {
      this.computeSize = computeSize;
   }

   public final String toString() {
      return "SizeTransform(clip=true)";
   }
}
