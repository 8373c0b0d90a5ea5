/*
 * Holds the constant ZERO; loading the class also constructs a LayoutHelper.
 */
package unnamed;

public abstract class LayoutDefaults {
    public static final int ZERO;

    static {
        ZERO = 0;
        new LayoutHelper(0);
    }
}
