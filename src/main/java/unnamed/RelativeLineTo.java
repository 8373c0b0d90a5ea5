/*
 * Path command holding a line segment's x and y offsets, with value equality, hashing and a
 * readable string form.
 */
package unnamed;

public final class RelativeLineTo extends PathNode {
	public final float dx;
	public final float dy;
	
	/**
	 * @param dx The relative x coordinate
	 * @param dy The relative y coordinate
	 */
	public RelativeLineTo (final float dx, final float dy) {
		super(3);
		this.dx = dx;
		this.dy = dy;
	}
	
	@Override
	public final int hashCode () {
		// Combines as 31 * hash(dx) + hash(dy), so swapping dx and dy usually changes the hash.
		int i = Float.hashCode(dx) * 31;
		return Float.hashCode(dy) + i;
	}
	
	@Override
	public final boolean equals (final java.lang.Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof RelativeLineTo)) {
			return false;
		}
		RelativeLineTo line = (RelativeLineTo) other;
		// Float.compare makes NaN equal NaN and keeps 0.0f apart from -0.0f, which matches
		// Float.hashCode.
		if (Float.compare(dx, line.dx) != 0) {
			return false;
		}
		return Float.compare(dy, line.dy) == 0;
	}
	
	@Override
	public final java.lang.String toString () {
		return "RelativeLineTo(dx=" + dx + ", dy=" + dy + ")";
	}
}
