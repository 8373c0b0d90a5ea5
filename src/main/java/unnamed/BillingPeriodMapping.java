/*
 * Maps each BillingCycle ordinal to switch case numbers 1 to 3; a constant missing at runtime is
 * skipped, leaving its slot 0.
 */
package unnamed;

public abstract class BillingPeriodMapping {
	public static final int[] $EnumSwitchMapping$0;

	static {
		int[] mapping = new int[BillingCycle.values().length];
		try {
			mapping[BillingCycle.MONTHLY.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[BillingCycle.ANNUAL.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[BillingCycle.WEEKLY.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$EnumSwitchMapping$0 = mapping;
	}
}
