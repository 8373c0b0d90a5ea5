/*
 * Holds one shared Spec, built from fixed numbers and Defaults2.DefaultSpec.
 */
package unnamed;

public abstract class DefaultConfig {
    public static final Spec DEFAULT_SPEC = new Spec(15, Defaults2.DefaultSpec, 2);
}
