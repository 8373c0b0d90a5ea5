/*
 * Creates an Action for a scope and a drawable source; Default supplies an implementation.
 */
package unnamed;

public interface LayoutFactory {
    public static final DefaultLayout Default = new DefaultLayout();

    public Action create(ScopeContext context, DrawableSource source);
}
