/*
 * Singleton holder whose DEFAULT field exposes TransformFunction.resetU01 as the shared transform.
 */
package unnamed;

public final class Defaults5 {
    public static final Defaults5 INSTANCE = new Defaults5();

    public static final TransformFunction DEFAULT = TransformFunction.resetU01;
}
