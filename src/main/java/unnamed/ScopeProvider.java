/*
 * Supplies a Scope on demand through its single method, provide.
 */
package unnamed;

public interface ScopeProvider {
    Scope provide();
}
