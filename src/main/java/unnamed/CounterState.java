/*
 * Counter holder whose superclass gets 0 for one slot and 1 otherwise.
 */
package unnamed;

public final class CounterState extends EncodedHeader {
	public int primaryCount;

	public int secondaryCount;

	public int tertiaryCount;

	public CounterState(int slotCount) {
		super(slotCount == 1 ? 0 : 1);

		// The three counters always begin at zero.
		this.primaryCount = 0;
		this.secondaryCount = 0;
		this.tertiaryCount = 0;
	}

}
