/*
 * Exposes the inherited scope through ScopeProvider and clones by delegating to the inherited copy
 * method.
 */
package unnamed;

public final class StateRef extends ScopeHolder implements ScopeProvider {
    @Override // unnamed.ScopeProvider
    public final Scope provide() {
        return this.scope;
    }

    @Override // unnamed.ScopeHolder
    public final Object clone() {
        return copy();
    }

    public StateRef(Scope scope) {
        super(scope);
    }
}
