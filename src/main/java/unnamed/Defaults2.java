/*
 * Static defaults: DefaultHighlight, a Color3 built from four float components, and DefaultSpec, a
 * ThrowHelper built with 19.
 */
package unnamed;

public abstract class Defaults2 {
    public static final Color3 DefaultHighlight = new Color3(0.4f, 0.0f, 0.2f, 1.0f);
    public static final ThrowHelper DefaultSpec;

    static {
        new Color3(0.0f, 0.0f, 0.2f, 1.0f);
        new Color3(0.4f, 0.0f, 1.0f, 1.0f);
        DefaultSpec = new ThrowHelper(19);
    }
}
