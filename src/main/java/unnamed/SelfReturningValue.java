/*
 * Modifier node whose mapping ignores its input and always returns itself.
 */
package unnamed;

public final class SelfReturningValue extends ModifierNodeBase implements ValueMapping {
    public Object value;

    @Override
    public final Object invoke(Object input) {
        return this;
    }
}
