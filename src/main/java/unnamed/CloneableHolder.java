/*
 * Holder whose provide returns the inherited scope and whose clone delegates to the inherited
 * duplicate method.
 */
package unnamed;

public final class CloneableHolder extends HolderBase implements ScopeProvider {
    public CloneableHolder(ProvidedScope providedScope) {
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
