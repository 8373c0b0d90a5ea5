/*
 * Subclasses compare equal and hash by key alone, ignoring the flag passed to BaseEntry and the
 * concrete subclass. A null key makes both equals and hashCode throw.
 */
package unnamed;

public abstract class TypedKeyEntry extends BaseEntry {
    public final EntryKey key;

    public TypedKeyEntry(boolean flag, EntryKey key) {
        super(flag);
        this.key = key;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TypedKeyEntry)) {
            return false;
        }
        return this.key.equals(((TypedKeyEntry) obj).key);
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }
}
