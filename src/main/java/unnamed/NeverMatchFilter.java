/*
 * Shared filter whose matches always returns false; calling evaluate throws IllegalStateException.
 */
package unnamed;

public final class NeverMatchFilter extends NodeCoordinator {
	public final static NeverMatchFilter INSTANCE = new NeverMatchFilter();

	@Override
	public final boolean matches(FilterInput event) {
		return false;
	}

	@Override
	public final Object evaluate(FilterInput event) {
		throw new IllegalStateException("");
	}

}
