package unnamed;

public abstract class BillingPeriodMapping {
	public static final int[] $EnumSwitchMapping$0;

	static {
		int[] mapping = new int[BillingPeriod.values().length];
		try {
			mapping[BillingPeriod.MONTHLY.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[BillingPeriod.ANNUAL.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[BillingPeriod.WEEKLY.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$EnumSwitchMapping$0 = mapping;
	}
}
