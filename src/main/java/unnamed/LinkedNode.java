/*
 * Read-only map entry with a fixed key and value, plus next and previous links that chain entries
 * in both directions.
 */
package unnamed;

import java.util.Map;

public final class LinkedNode implements Map.Entry {
    public LinkedNode next;
    public LinkedNode previous;
    public final Object key;
    public final Object value;

    public LinkedNode(Object obj, Object obj2) {
        this.key = obj;
        this.value = obj2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedNode)) {
            return false;
        }
        LinkedNode linkedNode = (LinkedNode) obj;
        // Only another LinkedNode can match, not other Map.Entry types. Key and value must be
        // non-null, or equals and hashCode throw NullPointerException.
        return this.key.equals(linkedNode.key) && this.value.equals(linkedNode.value);
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // Key hash XOR value hash, the Map.Entry formula for non-null parts, so equal entries hash
        // alike.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final Object setValue(Object obj) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
