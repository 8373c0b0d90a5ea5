/*
 * Adapts MutableState's boxed getValue and setValue to LongStateImpl's primitive readValue and
 * writeValue, so each implementer must be a LongStateImpl.
 */
package unnamed;

public interface LongProperty extends MutableState, ColorState {
    @Override
    default Object getValue() {
        final long readValue = ((LongStateImpl) this).readValue();
        return readValue;
    }

    @Override
    default void setValue(Object value) {
        final long longValue = ((Number) value).longValue();
        ((LongStateImpl) this).writeValue(longValue);
    }
}
