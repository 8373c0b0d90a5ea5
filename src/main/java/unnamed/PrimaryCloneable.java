/*
 * Scope holder that returns its inherited scope and clones through the inherited copy method.
 */
package unnamed;

public final class PrimaryCloneable extends ScopeBuilder implements ScopeProvider {
	public PrimaryCloneable(ProvidedScope parentSlots) {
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
