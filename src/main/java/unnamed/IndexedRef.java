/*
 * Immutable pair of a reference key and an integer index.
 */
package unnamed;

public class IndexedRef {
    public final RefKey key;
    public final int index;

    public IndexedRef(RefKey key, int index) {
        this.key = key;
        this.index = index;
    }
}
