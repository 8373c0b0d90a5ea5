package unnamed;

/**
 * Exposes a float state as a generic mutable state by boxing the float on read and unboxing a
 * Number on write.
 */
public interface FloatValueBridge
extends MutableState,
MutableFloatState {
    @Override
    default public Object getValue() {
        return ((SnapshotFloatState)this).getFloatValue();
    }

    @Override
    default public void setValue(Object object) {
        // The value must be a Number, and the implementor must be a SnapshotFloatState; otherwise
        // a ClassCastException is thrown.
        float f = ((Number)object).floatValue();
        ((SnapshotFloatState)this).setFloatValue(f);
    }
}
