/*
 * Same shape as CloneableHolder: provide returns the inherited scope, and clone returns whatever
 * the inherited duplicate method produces.
 */
package unnamed;

public final class CloneableHolderAlt extends HolderBase implements ScopeProvider {
    public CloneableHolderAlt(ProvidedScope providedScope) {
        super(providedScope);
    }

    @Override
    public final ProvidedScope provide() {
        return scope;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }
}
