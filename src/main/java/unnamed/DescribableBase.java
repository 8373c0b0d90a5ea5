/*
 * Abstract JsonNode whose toString returns describe(), with one companion instance created at
 * class load.
 */
package unnamed;

public abstract class DescribableBase
        extends JsonNode {

    public static final DescribableCompanion
    Companion;

    public abstract String describe();

    @Override
    public String toString() {
        return describe();
    }

    static {
        Companion = new DescribableCompanion();
    }
}
