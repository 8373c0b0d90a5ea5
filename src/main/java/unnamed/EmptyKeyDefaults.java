/*
 * Holds one shared EmptyKey, built with the argument 6.
 */
package unnamed;

public final class EmptyKeyDefaults {
   public static final EmptyKey DEFAULT = new EmptyKey(6);
}
