/*
 * Scope holder exposing the inherited scope from provide, while clone simply returns the result of
 * copy.
 */
package unnamed;

public final class SecondaryCloneable extends ScopeBuilder implements ScopeProvider {
	public SecondaryCloneable(ProvidedScope parentSlots) {
		super(parentSlots);
	}

	@Override
	public final ProvidedScope provide() {
		return scope;
	}

	@Override
	public final Object clone() {
		return copy();
	}

}
