/*
 * Abstract base that hands a boolean flag up to InitialFlagBase and adds FlagContract.
 */
package unnamed;

public abstract class AbstractBooleanBase extends InitialFlagBase implements FlagContract {
    public AbstractBooleanBase(boolean flag) {
        super(flag);
    }
}
