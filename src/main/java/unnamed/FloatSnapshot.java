/*
 * Float-valued state record: create copies the value into a record for another snapshot id, and
 * assign copies it from a FloatSnapshot.
 */
package unnamed;

public final class FloatSnapshot extends StateRecord {
	public float value;
	
	public FloatSnapshot (final float value, final long snapshotId) {
		super(snapshotId);
		this.value = value;
	}
	
	@Override
	public final void assign (StateRecord value) {
		this.value = ((FloatSnapshot) value).value;
	}
	
	@Override
	public final StateRecord create (long snapshotId) {
		return new FloatSnapshot(this.value, snapshotId);
	}
}
