/*
 * Three fixed, named parameter sets, each created from a label and an integer; only the label is
 * kept in a field.
 */
package unnamed;

public final class HqcParameters implements ParameterSet {
    public final String name;

    public static final HqcParameters HQC_128 = new HqcParameters("hqc-128", 17669);
    public static final HqcParameters HQC_192 = new HqcParameters("hqc-192", 35851);
    public static final HqcParameters HQC_256 = new HqcParameters("hqc-256", 57637);

    public HqcParameters(String name, int nVal) {
        this.name = name;
        int rejectionBase = 16777216 / nVal;
    }
}
