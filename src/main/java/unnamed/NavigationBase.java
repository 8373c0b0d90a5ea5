/*
 * Abstract type that exposes a data source and a state store to subclasses.
 */
package unnamed;

public abstract class NavigationBase
extends DimensionValue {
    public abstract DataSource getDataSource();

    public abstract SizeUnits getStateStore();
}
