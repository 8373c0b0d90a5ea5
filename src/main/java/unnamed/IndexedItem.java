/*
 * Abstract base that fixes an integer index once, at construction.
 */
package unnamed;

public abstract class IndexedItem extends java.lang.Object {
	public final int index;
	
	public IndexedItem (final int index) {
		this.index = index;
	}
}
