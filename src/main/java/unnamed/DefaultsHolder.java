/*
 * Holds one shared LocalValue, created once through StateFactories from a DefaultValueFactory.
 */
package unnamed;

public abstract class DefaultsHolder implements DefaultsProvider {
    // shared default instance
    public static final LocalValue DEFAULT = StateFactories.create(new DefaultValueFactory(0));
}
