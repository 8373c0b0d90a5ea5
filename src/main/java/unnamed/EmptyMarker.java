/*
 * All instances compare equal, with one constant hash matching that.
 */
package unnamed;

public final class EmptyMarker {
   public final boolean equals(Object other) {
      return other instanceof EmptyMarker;
   }

   public final int hashCode() {
      return Integer.hashCode(1);
   }
}
