/*
 * Holds one Class reference in a final field.
 */
package unnamed;

public final class ClassRef {
	public final Class clazz;

	public ClassRef(Class clazz) {
		this.clazz = clazz;
	}
}
