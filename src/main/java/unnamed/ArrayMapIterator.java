package unnamed;

public final class ArrayMapIterator extends HashIterator {
    public final int kind;

    /**
     * A kind of 0 yields key/value items, 1 yields keys, and any other value yields the value in
     * the slot after each key.
     */
    public ArrayMapIterator(int kind) {
        super();
        this.kind = kind;
    }

    // Keys and values sit side by side in the array, so each step moves by two slots.
    @Override // java.util.Iterator
    public final Object next() {
        int i;
        switch (this.kind) {
            case 0:
                i = this.index;
                this.index = i + 2;
                Object key = this.keysAndValues[i];
                Object[] keysAndValues = this.keysAndValues;
                return new IndexedItem2(0, key, keysAndValues[i + 1]);
            case 1:
                i = this.index;
                this.index = i + 2;
                return this.keysAndValues[i];
            default:
                i = this.index;
                this.index = i + 2;
                return this.keysAndValues[i + 1];
        }
    }
}
