package unnamed;

/**
 * Adds no members of its own to ComposeDensity.
 */
public interface LayoutDensity extends ComposeDensity {

}
