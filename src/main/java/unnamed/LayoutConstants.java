/*
 * Holds EmptyLayout, an ActionDispatcher built with 13, and ZeroPadding, created from four zeros.
 */
package unnamed;

public abstract class LayoutConstants {
    public static final ActionDispatcher EmptyLayout;
    public static final long ZeroPadding;

    static {
        EmptyLayout = new ActionDispatcher(13);
        ZeroPadding = CallbackAdapter.create$default(0, 0, 0, 0, 15);
    }
}
